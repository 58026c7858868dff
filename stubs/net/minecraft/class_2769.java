/*
 * Plain stand-in for the game's class_2769 (block state property), written from what the mod
 * calls; not the game's code.
 */
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {

    private final String name;

    protected class_2769(String name) {
        this.name = name;
    }

    /** Its values; a block's first state takes the first. */
    public abstract List<T> method_11898();

    @Override
    public String toString() {
        return this.name;
    }
}

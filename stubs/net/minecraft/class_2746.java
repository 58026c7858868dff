/*
 * Plain stand-in for the game's class_2746 (boolean property), written from what the mod calls;
 * not the game's code. As in the game, true comes first.
 */
package net.minecraft;

import java.util.List;

public class class_2746 extends class_2769<Boolean> {

    private class_2746(String name) {
        super(name);
    }

    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override
    public List<Boolean> method_11898() {
        return List.of(true, false);
    }
}

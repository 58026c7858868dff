/*
 * Plain stand-in for the game's class_3611 (fluid type), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public class class_3611 {

    private final class_3610 defaultState = new class_3610(this);

    public final class_3610 method_15785() {
        return this.defaultState;
    }
}

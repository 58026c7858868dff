/*
 * Plain stand-in for the game's class_3610 (fluid state), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public class class_3610 {

    private final class_3611 type;

    class_3610(class_3611 type) {
        this.type = type;
    }

    public class_3611 method_15772() {
        return this.type;
    }
}

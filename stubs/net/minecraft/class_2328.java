/*
 * Plain stand-in for the game's class_2328 (dragon egg), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_2328 extends class_2346 {

    public class_2328(class_4970.class_2251 properties) {
        super(properties);
    }
}

/*
 * Plain stand-in for the game's class_2337 (rod block), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public abstract class class_2337 extends class_2248 {

    protected class_2337(class_4970.class_2251 properties) {
        super(properties);
    }
}

/*
 * Plain stand-in for the game's class_2341 (face-attached horizontal directional block), written
 * from what the mod calls; not the game's code.
 */
package net.minecraft;

public abstract class class_2341 extends class_2248 {

    protected class_2341(class_4970.class_2251 properties) {
        super(properties);
    }
}

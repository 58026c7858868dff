/*
 * Plain stand-in for the game's class_2185 (banner block), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public abstract class class_2185 extends class_2248 {

    protected class_2185(class_1767 color, class_4970.class_2251 properties) {
        super(properties);
    }
}

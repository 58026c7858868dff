/*
 * Plain stand-in for the game's class_2231 (pressure plate block), written from what the mod
 * calls; not the game's code.
 */
package net.minecraft;

public abstract class class_2231 extends class_2248 {

    protected class_2231(class_4970.class_2251 properties, class_8177 blockSetType) {
        super(properties);
    }
}

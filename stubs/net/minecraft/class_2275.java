/*
 * Plain stand-in for the game's class_2275 (cauldron block), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public abstract class class_2275 extends class_2248 {

    /**
     * Ignores the interaction map; the game's cauldron keeps it.
     */
    protected class_2275(class_4970.class_2251 properties, class_5620.class_8821 interactions) {
        super(properties);
    }
}

/*
 * Plain stand-in for the game's class_5546 (cauldron), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_5546 extends class_2275 {

    public class_5546(class_4970.class_2251 properties) {
        // Passes null; the game's cauldron passes its empty interaction map.
        super(properties, null);
    }
}

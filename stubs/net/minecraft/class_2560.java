/*
 * Plain stand-in for the game's class_2560 (cobweb), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_2560 extends class_2248 {

    public class_2560(class_4970.class_2251 properties) {
        super(properties);
    }
}

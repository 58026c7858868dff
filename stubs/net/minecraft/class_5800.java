/*
 * Plain stand-in for the game's class_5800 (azalea), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_5800 extends class_2261 {

    public class_5800(class_4970.class_2251 properties) {
        super(properties);
    }
}

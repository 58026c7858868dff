/*
 * Plain stand-in for the game's class_2311 (dead bush), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_2311 extends class_2261 {

    public class_2311(class_4970.class_2251 properties) {
        super(properties);
    }
}

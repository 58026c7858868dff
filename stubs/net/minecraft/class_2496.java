/*
 * Plain stand-in for the game's class_2496 (spawner), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_2496 extends class_2237 {

    public class_2496(class_4970.class_2251 properties) {
        super(properties);
    }
}

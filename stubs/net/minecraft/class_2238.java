/*
 * Plain stand-in for the game's class_2238 (beacon), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public class class_2238 extends class_2237 {

    public class_2238(class_4970.class_2251 properties) {
        super(properties);
    }
}

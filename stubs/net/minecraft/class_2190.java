/*
 * Plain stand-in for the game's class_2190 (skull block), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public abstract class class_2190 extends class_2248 {

    protected class_2190(class_2484.class_2485 type, class_4970.class_2251 properties) {
        super(properties);
    }
}

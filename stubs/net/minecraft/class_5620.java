/*
 * Plain stand-in for the game's class_5620 (cauldron interaction) and its class_8821 map, written
 * from what the mod calls: a constructor argument that the stand-in never reads; not the game's
 * code.
 */
package net.minecraft;

public interface class_5620 {

    final class class_8821 {
    }
}

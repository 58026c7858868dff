/*
 * Plain stand-in for the game's class_2350 (direction), written from what the mod calls; not the
 * game's code.
 */
package net.minecraft;

public enum class_2350 {
    field_11033, field_11036, field_11043, field_11035, field_11039, field_11034
}

/*
 * Plain stand-in for the game's class_8177 (block set type), written from what the mod calls: a
 * constructor argument that the stand-in never reads; not the game's code.
 */
package net.minecraft;

public final class class_8177 {
}

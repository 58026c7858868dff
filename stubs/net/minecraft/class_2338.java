/*
 * Plain stand-in for the game's class_2338 (block position), written from what the mod calls;
 * not the game's code.
 */
package net.minecraft;

public record class_2338(int x, int y, int z) {
}

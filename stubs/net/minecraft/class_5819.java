/*
 * Plain stand-in for the game's class_5819 (random source), written from what the mod
 * calls; not the game's code.
 */
package net.minecraft;

public interface class_5819 {
}

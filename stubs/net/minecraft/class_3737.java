/*
 * Plain stand-in for the game's class_3737 (simple waterlogged block), written from what the mod
 * calls: the mixins add it to their blocks and call none of its members; not the game's code.
 */
package net.minecraft;

public interface class_3737 {
}

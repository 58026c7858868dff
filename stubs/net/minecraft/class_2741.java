/*
 * Plain stand-in for the game's class_2741 (block state properties), written from what the mod
 * calls; not the game's code.
 */
package net.minecraft;

public class class_2741 {

    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
}

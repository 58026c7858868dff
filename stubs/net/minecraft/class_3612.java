/*
 * Plain stand-in for the game's class_3612 (fluids), written from what the mod calls; not the
 * game's code. Water ticks every 5 game ticks, as in the game.
 */
package net.minecraft;

public class class_3612 {

    public static final class_3611 field_15906 = new class_3611();
    public static final class_3609 field_15910 = new class_3609(5);
}

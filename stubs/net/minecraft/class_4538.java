/*
 * Plain stand-in for the game's class_4538 (level reader), written from what the mod calls; not
 * the game's code.
 */
package net.minecraft;

public interface class_4538 {

    /** The fluid at a position. */
    class_3610 method_8316(class_2338 blockPos);
}

/*
 * Plain stand-in for the game's class_10225 (scheduled tick access), written from what the mod
 * calls; not the game's code.
 */
package net.minecraft;

public interface class_10225 {

    void method_64312(class_2338 blockPos, class_3611 fluid, int delay);
}

/*
 * Plain stand-in for the game's class_2557 (weighted pressure plate), written from what the mod
 * calls; not the game's code. Its methods have plain bodies.
 */
package net.minecraft;

public class class_2557 extends class_2231 {

    public class_2557(int maxWeight, class_8177 blockSetType, class_4970.class_2251 properties) {
        super(properties, blockSetType);
    }

    /**
     * No power property, unlike the game.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }
}

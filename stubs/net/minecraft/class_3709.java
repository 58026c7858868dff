/*
 * Plain stand-in for the game's class_3709 (bell), written from what the mod calls; not the
 * game's code. Its methods have plain bodies.
 */
package net.minecraft;

public class class_3709 extends class_2237 {

    public class_3709(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * No facing, attachment or powered, unlike the game.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader,
            class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction,
            class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        return blockState;
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        return this.method_9564();
    }
}

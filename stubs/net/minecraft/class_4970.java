/*
 * Plain stand-in for the game's class_4970 (block behaviour), written from what the mod calls;
 * not the game's code. The defaults give back the state passed in and an empty fluid.
 */
package net.minecraft;

public abstract class class_4970 {

    protected class_4970(class_2251 properties) {
    }

    /** Shape update: the game's default keeps the state. */
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader,
            class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction,
            class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        return blockState;
    }

    /** The fluid a state holds: none by default. */
    protected class_3610 method_9545(class_2680 blockState) {
        return class_3612.field_15906.method_15785();
    }

    /** Block properties; the stand-in keeps none of them. */
    public static class class_2251 {

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}

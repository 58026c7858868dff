/*
 * Plain stand-in for the game's class_2484 (skull), written from what the mod calls; not the
 * game's code. Its methods have plain bodies.
 */
package net.minecraft;

public class class_2484 extends class_2190 {

    public class_2484(class_2484.class_2485 type, class_4970.class_2251 properties) {
        super(type, properties);
    }

    /**
     * No rotation or powered, unlike the game.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        return this.method_9564();
    }

    /** The kind of head; the stand-in names none. */
    public interface class_2485 {
    }
}

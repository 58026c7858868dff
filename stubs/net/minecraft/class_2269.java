/*
 * Plain stand-in for the game's class_2269 (button), written from what the mod calls; not the
 * game's code. Its methods have plain bodies.
 */
package net.minecraft;

public class class_2269 extends class_2341 {

    public class_2269(class_8177 blockSetType, int ticksToStayPressed,
            class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Adds no properties, whereas the game's button adds facing, face and powered.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }
}

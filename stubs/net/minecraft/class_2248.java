/*
 * Plain stand-in for the game's class_2248 (Block), written from what the mod calls; not the
 * game's code. As in the game, the constructor builds the state definition through method_9515
 * and registers its first state as the default.
 */
package net.minecraft;

public class class_2248 extends class_4970 {

    private class_2680 field_10646;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        this.method_9515(builder);
        this.method_9590(new class_2680(this, builder.properties()));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 blockState) {
        this.field_10646 = blockState;
    }

    /** The registered default state. */
    public final class_2680 method_9564() {
        return this.field_10646;
    }

    /** The state to place; may be null when placement is refused. */
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        return this.method_9564();
    }
}

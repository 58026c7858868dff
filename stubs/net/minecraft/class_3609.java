/*
 * Plain stand-in for the game's class_3609 (flowing fluid), written from what the mod calls; not
 * the game's code: a still source state (its default), a falling one, and a tick delay.
 */
package net.minecraft;

public class class_3609 extends class_3611 {

    private final class_3610 falling = new class_3610(this);
    private final int tickDelay;

    public class_3609(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    /** Its source state, still or falling. */
    public class_3610 method_15729(boolean falling) {
        return falling ? this.falling : this.method_15785();
    }

    /** Game ticks between two flow updates. */
    public int method_15789(class_4538 levelReader) {
        return this.tickDelay;
    }
}

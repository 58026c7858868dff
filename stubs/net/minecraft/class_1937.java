/*
 * Plain stand-in for the game's class_1937 (level), written from what the mod calls; not the
 * game's code. It holds a fluid at each position (none where none was set) and records the fluid
 * ticks scheduled in it; setFluid and scheduledTicks are the stand-in's own.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_4538, class_10225 {

    public record ScheduledTick(class_2338 pos, class_3611 fluid, int delay) {
    }

    private final Map<class_2338, class_3610> fluids = new HashMap<>();
    private final List<ScheduledTick> ticks = new ArrayList<>();

    public void setFluid(class_2338 blockPos, class_3610 fluid) {
        this.fluids.put(blockPos, fluid);
    }

    public List<ScheduledTick> scheduledTicks() {
        return this.ticks;
    }

    @Override
    public class_3610 method_8316(class_2338 blockPos) {
        return this.fluids.getOrDefault(blockPos, class_3612.field_15906.method_15785());
    }

    @Override
    public void method_64312(class_2338 blockPos, class_3611 fluid, int delay) {
        this.ticks.add(new ScheduledTick(blockPos, fluid, delay));
    }
}

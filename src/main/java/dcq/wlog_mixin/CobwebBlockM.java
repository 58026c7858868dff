/*
 * Adds a WATERLOGGED boolean property to class_2560 blocks through Mixin. The property is added to
 * the state builder in method_9515, forced to false in the default state after construction, and
 * set at placement from the fluid already at the position. While it is true, it decides the fluid
 * the state reports and schedules a fluid tick whenever a neighbor update reaches the block.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2560;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2560.class)
public abstract class CobwebBlockM extends class_2248 implements class_3737 {
    /**
     * A single shared property object, so the builder, the default state and every lookup use the
     * same key.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected CobwebBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Runs at the end of the target constructor, once its default state exists, and registers that
     * state again with WATERLOGGED false. This only works if method_9515 has put the property into
     * the builder.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(
            class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess,
            class_2338 blockPos, class_2350 direction, class_2338 neighborPos,
            class_2680 neighborState, class_5819 randomSource
    ) {
        // Only waterlogged states schedule the tick. The state is then passed to super unchanged,
        // so the returned state is exactly what super returns.
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        return super.method_9559(
                blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource
        );
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // Dry states fall back to super, so without the flag the reported fluid is unchanged.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2680 blockState = ((BlockIn)this).getBlockState();
        // If method_26184 fails, the default state comes back with WATERLOGGED still false.
        // Example: when the world reports class_3612.field_15910 at the method_8037 position, the
        // flag becomes true; any other fluid type gives false.
        if (blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            return blockState.method_11657(
                    WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910
            );
        }
        return blockState;
    }
}

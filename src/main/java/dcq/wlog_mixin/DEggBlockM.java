/*
 * Gives class_2328 blocks, which extend class_2346, a WATERLOGGED property through Mixin. The
 * property enters the state builder through method_9515, is false in the default state set after
 * construction, and is taken at placement from the fluid at the target position. A waterlogged
 * state reports class_3612.field_15910 as its fluid and schedules a tick for it on every neighbor
 * update, then leaves the rest of update handling to class_2346.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2328;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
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

@Mixin(class_2328.class)
public abstract class DEggBlockM extends class_2346 implements class_3737 {
    /**
     * Shared by the builder, the default state and all reads, so there is one property key for
     * this block.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected DEggBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Runs after the target constructor finishes, replacing its default state with a copy where
     * WATERLOGGED is false. Reading or setting the flag later assumes this default was registered.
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
        // Dry states skip the schedule entirely. The update itself is still delegated to
        // class_2346, whose result is returned unchanged.
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        return super.method_9559(
                blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource
        );
    }

    /**
     * Adds WATERLOGGED to the builder so that states can carry it. Without this, the method_11657
     * calls in init and placement would have no such property to set.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // The fluid comes from the flag alone. A state without the flag gets super's answer.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // Example: if the fluid type at method_8037 in method_8045 equals class_3612.field_15910,
        // the placed state is waterlogged; otherwise it is dry. A failed method_26184 check
        // returns the default, dry state.
        class_2680 blockState = ((BlockIn)this).getBlockState();
        if (blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            return blockState.method_11657(
                    WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910
            );
        }
        return blockState;
    }
}

/*
 * Makes the class_2401 block hold a WATERLOGGED flag. The flag is added to the block's state
 * definition, set false in the registered default, and read by method_9545 and method_9559 to
 * expose and tick class_3612.field_15910 fluid. Placement uses a direct override of method_9605
 * that post-processes the superclass class_2341's result, rather than a return-value hook.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2350;
import net.minecraft.class_2401;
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

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2401.class)
public abstract class LeverBlockM extends class_2341 implements class_3737 {
    /**
     * The shared property key, taken directly from class_2741.field_12508.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * This constructor only satisfies javac; Mixin does not copy mixin constructors into the
     * target.
     */
    protected LeverBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Overwrites the registered default with a dry copy; this needs the method_9515 injection to
     * have already added WATERLOGGED.
     */
    @Inject (method = "<init>", at = @At("TAIL"))
    private void init(class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn) this).regDefaultState(((BlockIn) this).getBlockState()
            .method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // The delay comes from method_15789 of class_3612.field_15910 for the given
            // levelReader.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        // The state is returned as super computes it; only the tick is added.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject (method = "method_9515", at = @At("TAIL"))
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // Appended at TAIL, after the target has declared its own properties.
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // Waterlogged states report the fluid from method_15729(false); the rest use super's
        // answer.
        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // The placement state comes from the superclass's method_9605, so any facing or other
        // values it sets are kept.
        class_2680 blockState = super.method_9605(blockPlaceContext);

        // 保证可以放置就将它含水
        if (blockState != null && blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            // The flag is true only when the fluid type at the placement position is the exact
            // class_3612.field_15910 object.
            return blockState.method_11657(WATERLOGGED,
                blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772()
                    == class_3612.field_15910);
        } else {
            // Covers both a null from super and a state that method_26184 rejects; either way the
            // result is passed on unchanged.
            return blockState;
        }
    }
}

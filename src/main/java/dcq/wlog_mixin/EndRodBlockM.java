/*
 * Makes class_5551 blocks waterloggable through a WATERLOGGED property. Construction appends the
 * property and resets the default to false, and placement sets the flag from the fluid at the
 * clicked position. While the flag is true, the block reports class_3612.field_15910 as its fluid
 * and schedules that fluid's tick on neighbour changes. The class extends class_2337 so that super
 * calls compile against the target's parent.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2337;
import net.minecraft.class_2338;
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
import net.minecraft.class_5551;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5551.class)
public abstract class EndRodBlockM extends class_2337 implements class_3737 {
    /**
     * The shared block-state property that every state of the target carries once method_9515 has
     * appended it.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Exists only to satisfy class_2337's constructor. The target's own constructor does the real
     * construction.
     */
    protected EndRodBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * The cast to BlockIn holds at runtime, where BlockM makes the target block implement it.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) { ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false)); }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        // A waterlogged rod re-queues the fluid tick at its own position, delayed by method_15789
        // for this level, so that the fluid can keep spreading. A dry rod schedules nothing.
        if (blockState.method_11654(WATERLOGGED)) { scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader)); }

        // The returned shape comes entirely from the inherited method_9559; this override only
        // adds the tick side effect.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    /**
     * Appended at the tail, so the target's own properties stay in place and WATERLOGGED is added
     * last.
     */
    @Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) { builder.method_11667(WATERLOGGED); }

    /**
     * Waterlogged states report the still form of the fluid (argument false). Any other state
     * defers to the inherited fluid state.
     */
    @Override
    protected class_3610 method_9545(class_2680 blockState) { return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState); }

    /**
     * Wraps every return of the target's placement method and post-processes its result.
     */
    @ModifyReturnValue(at = @At("RETURN"), method = "method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        if (state != null){
            // The flag is only set when the state passes method_26184 at the clicked position in
            // the level.
            if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
                // The flag is true exactly when the fluid type found at the clicked position is
                // class_3612.field_15910; any other fluid, or none, gives false.
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }
            return state;
        }
        // A null result from the original method means no block is placed, so it is returned as
        // is.
        return null;
    }
}

/*
 * Adds a WATERLOGGED flag to the class_2665 block and links fluid handling to it. The property
 * enters the state definition through method_9515, and the post-constructor hook makes the false
 * value the default. Placement sets the flag from the fluid present at the position. A waterlogged
 * state reports class_3612.field_15910 fluid through method_9545 and schedules that fluid's tick
 * whenever method_9559 runs.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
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

@Mixin(class_2665.class)
public abstract class PistonBlockM extends class_2318 implements class_3737 {
    /**
     * The property object from class_2741.field_12508, reused as the key throughout this class.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * This placeholder constructor lets the mixin extend class_2318; it is not merged into the
     * target.
     */
    protected PistonBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * The handler's arguments follow the target constructor, which takes a boolean before the
     * properties, because Mixin handlers must mirror the target's parameters.
     */
    @Inject (method = "<init>", at = @At("TAIL"))
    private void init(boolean isSticky, class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn) this).regDefaultState(((BlockIn) this).getBlockState()
            .method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // While the block is waterlogged, every neighbour update queues a fluid tick here.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        // The returned state is super's, unchanged by this override.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject (method = "method_9515", at = @At("TAIL"))
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // Runs at the end of the target's method, after its own properties are registered.
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // Picks method_15729(false) of the fluid for waterlogged states and otherwise falls back
        // to super.
        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

    @ModifyReturnValue (method = "method_9605", at = @At("RETURN"))
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        // Null from the target is preserved, so a refused placement stays refused.
        if (state != null) {
            // 保证方块可以放置就将它含水
            if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
                // For example, placing where method_8316 reports class_3612.field_15910 as the
                // fluid type gives WATERLOGGED true; any other type gives false.
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }
        } else {
            return null;
        }

        // If method_26184 fails, the target's state is kept with its flag untouched.
        return state;
    }
}

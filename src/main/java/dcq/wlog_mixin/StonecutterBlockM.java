/*
 * Adds WATERLOGGED to the class_3718 block and lets the flag decide its fluid. The method_9515
 * injection declares the property, and the constructor hook then registers a dry default. The
 * placement hook reads the fluid at the position to set the flag. When the flag is true,
 * method_9545 answers with class_3612.field_15910 fluid and method_9559 schedules its tick.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3718;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that extends the plain block type.
 */
@Mixin(class_3718.class)
public abstract class StonecutterBlockM extends class_2248 implements class_3737 {
    /**
     * Holds class_2741.field_12508, so this class and other code use one property object.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * This exists only to compile against class_2248; the target never runs it.
     */
    protected StonecutterBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Swaps the registered default for a copy with WATERLOGGED false, which relies on the property
     * having been declared already.
     */
    @Inject (method = "<init>", at = @At("TAIL"))
    private void init(class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn) this).regDefaultState(((BlockIn) this).getBlockState()
            .method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // The tick's delay is the fluid's method_15789 for levelReader.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        // Whatever super returns is passed back unchanged.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject (method = "method_9515", at = @At("TAIL"))
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // Runs at TAIL, so WATERLOGGED follows the target's own properties.
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // A true flag gives method_15729(false) of the fluid; otherwise super decides.
        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

    @ModifyReturnValue (method = "method_9605", at = @At("RETURN"))
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        // A null from the target is returned as null, and nothing else is checked.
        if (state != null) {
            // 保证方块可以放置就将它含水
            if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
                // The flag is set to whether the fluid type at method_8037 is the exact
                // class_3612.field_15910 object.
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }
        } else {
            return null;
        }

        // When method_26184 fails, the target's state is kept with its flag as produced.
        return state;
    }
}

/*
 * Extends class_2484 heads with a WATERLOGGED property. Construction appends the property and
 * resets the default state to false, and placement sets the flag from the fluid at the clicked
 * position. While the flag is true, the head reports class_3612.field_15910 as its fluid and
 * schedules that fluid's tick on neighbour changes. The class extends class_2190 so that super
 * calls compile against the target's parent.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2190;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2484;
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

@Mixin(class_2484.class)
public abstract class HeadBlockM extends class_2190 implements class_3737 {
    /**
     * Shared WATERLOGGED property read and written by all the hooks below.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Mirrors the class_2190 constructor, which takes the class_2485 type and the properties; it
     * is needed only for compilation.
     */
    public HeadBlockM(class_2484.class_2485 type, class_4970.class_2251 properties) { super(type, properties); }

    /**
     * The signature matches the target's two-argument constructor. Running at the tail guarantees
     * WATERLOGGED is already in the state definition.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_2484.class_2485 type, class_4970.class_2251 properties, CallbackInfo info) { ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false)); }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        // Waterlogged heads queue a fluid tick at their own position after the fluid's
        // method_15789 delay; dry heads skip this step.
        if (blockState.method_11654(WATERLOGGED)) { scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader)); }
        // The state returned after a neighbour change is whatever the inherited method_9559
        // produces.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) { builder.method_11667(WATERLOGGED); }

    /**
     * Example: a waterlogged state yields class_3612.field_15910.method_15729(false); a dry one
     * yields the inherited fluid state.
     */
    @Override
    protected class_3610 method_9545(class_2680 blockState) { return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState); }

    /**
     * Modifies every value returned by the target's method_9605, leaving the state's other
     * properties as the target chose them.
     */
    @ModifyReturnValue(at = @At("RETURN"), method = "method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        if (state != null){
            if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
                // The flag follows the fluid type at the clicked position: it is true only for
                // class_3612.field_15910.
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }
            return state;
        }
        // A null state from the original method means placement is refused, and it is passed on
        // unchanged.
        return null;
    }
}

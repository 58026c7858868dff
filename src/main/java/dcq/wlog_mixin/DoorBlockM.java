/*
 * Waterlogs class_2323 blocks through Mixin mostly by injecting into the target's methods rather
 * than replacing them. WATERLOGGED is added to the target's state definition, set false in the
 * default state after construction, and applied to whatever state the target's own placement logic
 * returns. A waterlogged state reports class_3612.field_15910, and each neighbor update schedules
 * a tick for it before the target's update code runs.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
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
import net.minecraft.class_5819;
import net.minecraft.class_8177;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2323.class)
public abstract class DoorBlockM extends class_2248 implements class_3737 {
    /**
     * Shared key used by the builder, the default state, the placement hook and every check.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected DoorBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * This constructor target takes a class_8177 before the properties, so the handler's
     * parameters mirror that signature. At TAIL the target's default state already exists and only
     * WATERLOGGED is set.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(
            class_8177 blockSetType, class_4970.class_2251 properties, final CallbackInfo info
    ) {
        ((BlockIn)this).regDefaultState(
        ((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false)
        );
    }

    /**
     * HEAD injection runs before the target's own method_9559 body and does not cancel it, so the
     * state the target computes is still the one returned.
     */
    @Inject(at = @At("HEAD"), method = "method_9559")
    private void update(
            class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess,
            class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState,
            class_5819 randomSource, final CallbackInfoReturnable<class_2680> info
    ) {
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }
    }

    /**
     * Runs after the target's own properties are added, so WATERLOGGED is appended to the existing
     * definition.
     */
    @Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // A state that is not waterlogged falls back to super's fluid.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    /**
     * Receives the state the target's method_9605 already returned, so its placement rules are
     * kept and only WATERLOGGED is adjusted.
     */
    @ModifyReturnValue(at = @At("RETURN"), method = "method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        // A null result is passed through, so a placement the target rejected stays rejected.
        if (state != null) {
            // Example: if the fluid at method_8037 has type class_3612.field_15910, the flag is
            // set to true; otherwise it is set to false. If method_26184 fails, the target's state
            // is returned as it came.
            if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
                return state.method_11657(
                        WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910
                );
            }
            return state;
        }
        return null;
    }
}

/*
 * Adds waterlogging to class_2671 piston heads. The constructor tail resets the default state to
 * WATERLOGGED false, and the state definition gains the property. A HEAD hook on method_9559
 * queues a fluid tick while the flag is true. The class declares method_9605 itself, so placement
 * starts from the default state read through getBlockState and sets the flag from the fluid at the
 * clicked position.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2318;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2671;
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2671.class)
public abstract class HeadPistonBlockM extends class_2318 implements class_3737 {
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Exists so the class compiles against class_2318; the target constructor performs the
     * construction.
     */
    protected HeadPistonBlockM(class_4970.class_2251 properties){ super(properties); }

    /**
     * At the tail of construction, WATERLOGGED already exists, so the default state can be
     * rewritten with the flag false.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) { ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false)); }

    /**
     * Injected at HEAD without cancelling, so the target's own method_9559 still computes and
     * returns the new state.
     */
    @Inject(at = @At("HEAD"), method = "method_9559")
    private void update(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource, CallbackInfoReturnable<class_2680> info) {
        // Only waterlogged states queue the fluid tick, delayed by method_15789 for this level.
        if (blockState.method_11654(WATERLOGGED)) { scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader)); }
    }

    @Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) { builder.method_11667(WATERLOGGED); }

    /**
     * Waterlogged states report the still fluid state from method_15729(false); all others defer
     * to super.
     */
    @Override
    protected class_3610 method_9545(class_2680 blockState) { return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState); }

    /**
     * Builds the placement state from the default state rather than from any inherited placement
     * result.
     */
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2680 state = ((BlockIn)this).getBlockState();
        if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            // Example: if the clicked position holds class_3612.field_15910, WATERLOGGED becomes
            // true; in an empty spot it is false.
            return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
        }
        // When method_26184 fails, the unmodified default state is returned, with WATERLOGGED
        // false.
        return state;
    }
}

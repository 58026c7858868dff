/*
 * Adds a WATERLOGGED boolean property to the class_2546 block through Mixin injections. The
 * property is appended in createBlockStateDefinition, init then stores a default state with it
 * false, and getStateForPlacement adjusts the target's own placement result from the fluid at the
 * position. While the flag holds, method_9545 gives a water fluid state and update queues a water
 * tick ahead of the target's neighbor-update logic.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_2185;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2546;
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

@Mixin(class_2546.class)
public abstract class WallBannerM extends class_2185 implements class_3737{
    private static final class_2746 WATERLOGGED = class_2741.field_12508;
    
    /**
     * Mirrors the parent's constructor so the class compiles; the target's real constructor is the
     * one init hooks.
     */
    protected WallBannerM(class_1767 color, class_4970.class_2251 settings) {
        super(color, settings);
    }

    @Inject(at=@At("TAIL"), method="<init>")
    private void init(class_1767 color, class_4970.class_2251 settings, CallbackInfo info) {
        BlockIn selfWlog = (BlockIn)this;
        selfWlog.regDefaultState(selfWlog.getBlockState().method_11657(WATERLOGGED, false));
    }
    
    @SuppressWarnings("deprecation")
    @Inject(at=@At("HEAD"), method="method_9559")
    private void update(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource, CallbackInfoReturnable<class_2680> info) {
        if (blockState.method_11654(WATERLOGGED))  {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, 
                class_3612.field_15910.method_15789(levelReader));
        }
    }

    @Inject(at=@At("TAIL"), method="method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> blockStateBuilder, CallbackInfo info) {
        blockStateBuilder.method_11667(WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    protected class_3610 method_9545(class_2680 blockState) {
        // A flagged state yields the water fluid's state from method_15729 with false passed in;
        // an unflagged state falls back to the parent.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    @ModifyReturnValue(at=@At("RETURN"), method="method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        // Null stays null, so a refused placement is not turned into a block; a position rejected
        // by method_26184 keeps the original state.
        if (state != null) {
            if(state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())){
                // WATERLOGGED follows whether still (source) water occupies the target position.
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }else return state;
        }else return null;
    }
}

/*
 * Adds a WATERLOGGED boolean property to the class_2557 block. createBlockStateDefinition adds the
 * property, init sets it false in the default state, method_9559 schedules a water tick before
 * delegating to the parent, and method_9545 reports water while the flag is set. Placement is
 * replaced outright rather than adjusted: method_9605 starts from the state read through BlockIn
 * and sets the flag from the fluid at the target position.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2231;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2557;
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

@Mixin(class_2557.class)
public abstract class WPlateBlockM extends class_2231 implements class_3737{
    private static final class_2746 WATERLOGGED = class_2741.field_12508;
    
    protected WPlateBlockM(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings, blockSetType);
    }

    @Inject(at=@At("TAIL"), method="<init>")
    private void init(int maxWeight, class_8177 blockSetType, class_4970.class_2251 settings, final CallbackInfo info) {
        BlockIn selfWlog = (BlockIn)this;
        selfWlog.regDefaultState(selfWlog.getBlockState().method_11657(WATERLOGGED, false));
    }

    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, 
                class_3612.field_15910.method_15789(levelReader));
        }

        // The parent's return value is kept; the tick scheduled above is the only added effect.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject(at=@At("TAIL"), method="method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> blockStateBuilder, CallbackInfo info) {
        blockStateBuilder.method_11667(WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    protected class_3610 method_9545(class_2680 blockState) {
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }
    
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2680 state = ((BlockIn)this).getBlockState();
        // If method_26184 fails, that state is returned without the fluid check.
        if(state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())){
            return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
        }else return state;
    }
}

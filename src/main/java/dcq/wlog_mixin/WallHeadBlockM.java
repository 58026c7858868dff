/*
 * Adds a WATERLOGGED boolean property to the class_2549 block. createBlockStateDefinition appends
 * the property, init resets the default state with the flag false, and getStateForPlacement sets
 * it from the fluid at the placement position when method_26184 allows placement. The overriding
 * method_9559 schedules a water tick while the flag is set and then returns the parent's result,
 * and method_9545 reports a water fluid state in the same case.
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
import net.minecraft.class_2549;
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

@Mixin(class_2549.class)
public abstract class WallHeadBlockM extends class_2190 implements class_3737{
    /**
     * Shared by every method here so that the property added to the definition is the one read and
     * written.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    public WallHeadBlockM(class_2484.class_2485 skullBlockType, class_4970.class_2251 settings) {
        super(skullBlockType, settings);
    }

    @Inject(at=@At("TAIL"), method="<init>")
    private void init(class_2484.class_2485 type, class_4970.class_2251 settings, CallbackInfo info) {
        // Runs after the target constructor finishes, so the default state it registered is read
        // and replaced with one that has the flag false.
        BlockIn selfWlog = (BlockIn)this;
        selfWlog.regDefaultState(selfWlog.getBlockState().method_11657(WATERLOGGED, false));
    }
    
    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        // The delay passed is what method_15789 on the water fluid returns for levelReader.
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, 
                class_3612.field_15910.method_15789(levelReader));
        }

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

    @ModifyReturnValue(at=@At("RETURN"), method="method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        if (state != null) {
            // Null and rejected placements pass through; example: water already at the position
            // gives true, an empty position gives false.
            if(state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())){
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }else return state;
        }else return null;
    }
}

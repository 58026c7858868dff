/*
 * Adds a WATERLOGGED boolean property to the class_2541 block. The property enters the state
 * definition through createBlockStateDefinition, which init relies on when it stores a default
 * state with the flag false through BlockIn. getStateForPlacement decides the flag from the fluid
 * at the target position, method_9545 turns a set flag into a water fluid state, and update
 * schedules a water tick on each neighbor change while the flag is set.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2541;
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

@Mixin(class_2541.class)
public abstract class VinesBlockM extends class_2248 implements class_3737{ 
    /**
     * One shared property object: the definition, the default state and every read must use the
     * same instance for lookups to match.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected VinesBlockM(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(at=@At("TAIL"), method="<init>")
    private void init(class_4970.class_2251 settings, CallbackInfo info) {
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
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    @ModifyReturnValue(at=@At("RETURN"), method="method_9605")
    public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
        if (state != null) {
            // The flag is computed only when method_26184 accepts the position; otherwise the
            // original state returns unchanged.
            if(state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())){
                return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
            }else return state;
        }else return null;
    }
}

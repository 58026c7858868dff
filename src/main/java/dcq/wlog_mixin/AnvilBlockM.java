/*
 * Mixin that gives the target block a boolean WATERLOGGED property and makes it behave as holding
 * water while it is set. The method_9515 injection adds the property to the state definition, and
 * the constructor injection then resets the default state to dry. Placement sets the flag from the
 * fluid already at the clicked spot. method_9545 reports water for wet states, and method_9559
 * keeps scheduling water ticks so the surrounding water still flows.
 */
package dcq.wlog_mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2199;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2199.class)
public abstract class AnvilBlockM extends class_2346 implements class_3737 {

	// WATERLOGGING ACTIVATED
	private static final class_2746 WATERLOGGED = class_2741.field_12508;

	public AnvilBlockM(class_4970.class_2251 properties) {
		super(properties);
	}

	/**
	 * Runs after the target constructor, by which time method_9515 has put WATERLOGGED into the
	 * definition, and stores a default state with it set to false so newly created blocks start
	 * dry.
	 */
	@Inject(
		at = @At("TAIL"),
		method = "<init>"
	)
	private void init(class_4970.class_2251 properties, CallbackInfo info) {
		((BlockIn) this).regDefaultState(((BlockIn) this).getBlockState()
			.method_11657(WATERLOGGED, false));
	}

	@Override
	protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader,
			class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction,
			class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {

		// On every neighbor update a wet block schedules a water tick at its own position, delayed
		// by water's tick rate for this level, so nearby water keeps spreading; the super call
		// still produces the returned state.
		if (blockState.method_11654(WATERLOGGED)) {
			scheduledTickAccess.method_64312(blockPos, class_3612.field_15910,
					class_3612.field_15910.method_15789(levelReader));
		}

		return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction,
				neighborPos, neighborState, randomSource);
	}
	
	@Inject(
		at = @At("TAIL"),
		method = "method_9515"
	)
	private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
		builder.method_11667(WATERLOGGED);
	}

	@Override
    protected class_3610 method_9545(class_2680 blockState) {

        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

	@ModifyReturnValue(
		at = @At("RETURN"),
		method = "method_9605"
	)
	public class_2680 getStateForPlacement(class_2680 state, class_1750 blockPlaceContext) {
		
		if (state != null) {
			if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {

				// True only for still (source) water; flowing water and other fluids give false.
				return state.method_11657(WATERLOGGED,
            	blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
			}

			return state;
		}

		return null;
	}

	// WATERLOGGING ACTIVATED
}

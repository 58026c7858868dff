/*
 * Mixin that adds a WATERLOGGED flag to the target block and makes wet states report water. It
 * overrides method_9515, method_9545, method_9559 and method_9605 directly. A constructor
 * injection resets the default state to dry once the property is defined.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2237;
import net.minecraft.class_2238;
import net.minecraft.class_2248;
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

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2238.class)
public abstract class BeaconBlockM extends class_2237 implements class_3737 {

	// WATERLOGGING ACTIVATED
	private static final class_2746 WATERLOGGED = class_2741.field_12508;

	protected BeaconBlockM(class_4970.class_2251 properties) {
		super(properties);
	}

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

		// A wet block schedules a water tick at its position, timed by water's tick delay in this
		// level, before the superclass computes the updated state.
		if (blockState.method_11654(WATERLOGGED)) {
			scheduledTickAccess.method_64312(blockPos, class_3612.field_15910,
					class_3612.field_15910.method_15789(levelReader));
		}

		return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction,
				neighborPos, neighborState, randomSource);
	}
	
	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(WATERLOGGED);
	}

	@Override
    protected class_3610 method_9545(class_2680 blockState) {

        // Wet states report the water fluid state given by method_15729(false), and dry ones keep
        // the superclass fluid, so the block acts as a water holder only while the flag is set.
        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

	@Override
	public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {

		// Starts from the superclass placement state and dereferences it directly, so this relies
		// on super.method_9605 returning a state.
		class_2680 blockState = super.method_9605(blockPlaceContext);
		if (blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
			return blockState.method_11657(WATERLOGGED,
            	blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
		}

		return blockState;
	}

	// WATERLOGGING ACTIVATED
}

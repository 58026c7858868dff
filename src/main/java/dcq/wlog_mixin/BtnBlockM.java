/*
 * Mixin merged into class_2269 that adds the WATERLOGGED boolean to its states and uses it to
 * report and schedule class_3612.field_15910. Because the mixin extends class_2341, placement
 * first takes super.method_9605 and only then sets WATERLOGGED on that result. The constructor
 * hook resets the default to false after the builder hook has added the property. method_9545 and
 * method_9559 read the property back each time they run.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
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

@Mixin(class_2269.class)
public abstract class BtnBlockM extends class_2341 implements class_3737 {

	/**
	 * One shared property instance, used by the builder, placement, update and fluid methods
	 * alike.
	 */
	private static final class_2746 WATERLOGGED = class_2741.field_12508;

	protected BtnBlockM(class_4970.class_2251 properties) {
        super(properties);
    }
    	
	/**
	 * The parameter list copies the target constructor (class_8177, an int and properties) so the
	 * TAIL injection matches it. The state it registers has WATERLOGGED set to false.
	 */
	@Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_8177 blockSetType, int j, class_4970.class_2251 properties, CallbackInfo info) {
		((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false));
	}
	
	// Waterlogged States
	@Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // Runs only when WATERLOGGED is true, passing this position, class_3612.field_15910
            // and that fluid's method_15789 value for levelReader.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }
        // Whatever state super returns is kept as the result.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

	@Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // WATERLOGGED is appended after the target has defined its own properties.
        builder.method_11667(WATERLOGGED);
    }

    @Override
	protected class_3610 method_9545(class_2680 blockState) {
        // A true WATERLOGGED reports class_3612.field_15910.method_15729(false) as the fluid.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }
    
    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
    	// The inherited placement runs first, so anything it sets on the state is kept.
    	class_2680 state = super.method_9605(blockPlaceContext);
    	// A null super result is passed on as null rather than read.
    	if (state != null) {
    		if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
    			// Example: with class_3612.field_15910 as the fluid type at method_8037 in
    			// method_8045, WATERLOGGED is set to true; with any other fluid type it is set to
    			// false.
    			return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
    		}
    		// This is reached when method_26184 rejects the position; the super result is then
    		// returned as it came.
    		return state;
    	} else {
    		return null;
    	}
    }
	
}

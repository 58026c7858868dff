/*
 * Mixin merged into class_5546, declared as a subclass of class_2275, that adds a WATERLOGGED
 * boolean to its states. method_9515 adds the property, and the constructor hook then registers a
 * default with it set to false. Placement sets it from the fluid at the clicked position. While it
 * is true, method_9545 reports class_3612.field_15910 and method_9559 schedules that fluid before
 * the inherited update returns its state.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2275;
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
import net.minecraft.class_5546;
import net.minecraft.class_5620;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5546.class)
public abstract class CauldronBlockM extends class_2275 implements class_3737 {

	/**
	 * The one property instance shared by every method here.
	 */
	private static final class_2746 WATERLOGGED = class_2741.field_12508;

	/**
	 * Matches the class_2275 constructor taking properties and a class_5620.class_8821 so the
	 * mixin compiles against its superclass.
	 */
	public CauldronBlockM(class_4970.class_2251 properties, class_5620.class_8821 dispenseBehaviors) {
		super(properties, dispenseBehaviors);
	}
	
	/**
	 * The injected parameters are only properties, matching the target's own constructor rather
	 * than the one above. It registers a state with WATERLOGGED set to false.
	 */
	@Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) {
		((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false));
	}

    @Override
	protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // Runs only while WATERLOGGED is true, passing this position, class_3612.field_15910
            // and method_15789's value for levelReader.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }
        // The returned state still comes from the inherited update.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
	}

	
    @Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Defined directly with no super call, so WATERLOGGED is the only property added here.
        builder.method_11667(WATERLOGGED);
    }
    
    @Override
	protected class_3610 method_9545(class_2680 blockState) {
        // Waterlogged states report class_3612.field_15910.method_15729(false).
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }
    
    public class_2680 method_9605(class_1750 blockPlaceContext) {
    	// Built from BlockIn's getBlockState without calling super placement.
    	class_2680 state = ((BlockIn)this).getBlockState();
    	if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
    		// WATERLOGGED is true only for class_3612.field_15910 at the clicked position; any
    		// other fluid type gives false.
    		return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
    	}
    	// When method_26184 fails, the state returns unchanged.
    	return state;
    }
	
}

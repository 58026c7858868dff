package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

// Declares a mixin class for Block and implements the BlockIn interface
@Mixin(class_2248.class)
public class BlockM implements BlockIn{
	// Shadow field for the default block state of the block
    @Shadow private class_2680 field_10646;

	/**
	 * The body is a placeholder; Mixin binds calls to the real Block method.
	 */
	@Shadow protected final void method_9590(class_2680 blockState) {
		
	}

	/**
	 * Returns the default block state of the block.
	 *
	 * @return the default block state of the block.
	 */
	@Override
    public class_2680 getBlockState() {
        // Returns the state stored in Block itself, so it reflects any earlier regDefaultState
        // call.
        return this.field_10646;
    }

	/**
	 * Sets the default block state of the block.
	 *
	 * @param blockState the new default block state of the block.
	 */
	@Override
    public void regDefaultState(class_2680 blockState) {
        // Goes through Block's own setter, so later lookups of the default state see the new
        // value.
        this.method_9590(blockState);
    }
}

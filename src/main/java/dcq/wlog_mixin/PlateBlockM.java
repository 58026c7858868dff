/*
 * Extends the class_2440 block's states with a WATERLOGGED flag and uses the flag for fluid
 * behaviour. The flag is added in method_9515 and registered false by default. While it is true,
 * method_9545 reports class_3612.field_15910 fluid and method_9559 queues its tick. Placement is
 * done by a plain method_9605 that starts from the block's own state through BlockIn rather than
 * from a superclass result.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2231;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2440;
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

@Mixin(class_2440.class)
public abstract class PlateBlockM extends class_2231 implements class_3737 {
    /**
     * This is the WATERLOGGED key, the same object as class_2741.field_12508.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * This constructor mirrors the superclass signature only so the mixin compiles; it is not
     * merged into the target.
     */
    protected PlateBlockM(class_4970.class_2251 properties, class_8177 blockSetType) {
        super(properties, blockSetType);
    }

    /**
     * The arguments are ordered as the target constructor takes them, with blockSetType first,
     * which differs from the placeholder constructor above.
     */
    @Inject (method = "<init>", at = @At("TAIL"))
    private void init(class_8177 blockSetType, class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn) this).regDefaultState(((BlockIn) this).getBlockState()
            .method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // A fluid tick at blockPos, delayed by the fluid's method_15789 for levelReader.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        // Super's state is returned without change.
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    @Inject (method = "method_9515", at = @At("TAIL"))
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) {
        // Runs at TAIL, adding WATERLOGGED after the target's own properties.
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // Reports method_15729(false) of the fluid while waterlogged and otherwise defers to
        // super.
        return blockState.method_11654(WATERLOGGED)
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(blockState);
    }

    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // The base state comes from BlockIn's getBlockState, so apart from WATERLOGGED the context
        // does not shape the result.
        class_2680 state = ((BlockIn) this).getBlockState();
        // 保证可以放置就将它含水
        if (state.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            // The flag is true only for an exact match between the fluid type at method_8037 and
            // class_3612.field_15910.
            return state.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
        }

        // When method_26184 fails, the base state comes back with its flag as it was.
        return state;
    }
}

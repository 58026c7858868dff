/*
 * Adds a WATERLOGGED property to class_2331 blocks, which extend class_2237, through Mixin. The
 * property is declared in the builder, set to false in the default state after the constructor,
 * and chosen at placement from the fluid at the target position. When the flag is true, the block
 * reports class_3612.field_15910 as its fluid and schedules a tick for it on every neighbor update
 * before passing the update to class_2237.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2331;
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

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2331.class)
public abstract class ETableBlockM extends class_2237 implements class_3737 {
    /**
     * The same property instance is used everywhere, so a flag set at placement is the one read by
     * method_9545 and method_9559.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected ETableBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Runs once the target constructor has set its default state, then registers a copy with
     * WATERLOGGED false.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) {
        ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false));
    }

    @Override
    protected class_2680 method_9559(
            class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos,
            class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource
    ) {
        // Only waterlogged states schedule the tick, with a delay from method_15789 for
        // levelReader. The update always goes to super, and its result is returned.
        if (blockState.method_11654(WATERLOGGED)) {
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }

        return super.method_9559(
                blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource
        );
    }

    /**
     * Declares WATERLOGGED in the builder so that init and placement can set it on states.
     */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    protected class_3610 method_9545(class_2680 blockState) {
        // Dry states keep super's fluid; waterlogged ones report class_3612.field_15910.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        // Example: placing where method_8045 reports a fluid of type class_3612.field_15910 at
        // method_8037 gives WATERLOGGED true; anything else gives false. When method_26184 fails,
        // the unchanged dry default is returned.
        class_2680 blockState = ((BlockIn)this).getBlockState();
        if (blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            return blockState.method_11657(
                    WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910
            );
        }
        return blockState;
    }
}

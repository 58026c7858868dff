/*
 * Makes class_3713 grindstones waterloggable. The state definition gains WATERLOGGED, and the
 * default state is reset to false after construction. Placement takes the inherited class_2341
 * result and sets the flag from the fluid at the clicked position. While the flag is true, the
 * grindstone reports class_3612.field_15910 as its fluid, and each neighbour update schedules that
 * fluid's tick before the inherited shape logic runs.
 */
package dcq.wlog_mixin;

import dcq.wlog.BlockIn;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2341;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3713;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3713.class)
public abstract class GrindstoneBlockM extends class_2341 implements class_3737{
    /**
     * The boolean property every grindstone state carries once the state-definition hook has run.
     */
    private static final class_2746 WATERLOGGED = class_2741.field_12508;

    protected GrindstoneBlockM(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Executes after the target constructor, when WATERLOGGED is already registered, and stores a
     * default with the flag false through regDefaultState.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void init(class_4970.class_2251 properties, CallbackInfo info) { ((BlockIn)this).regDefaultState(((BlockIn)this).getBlockState().method_11657(WATERLOGGED, false)); }

    @Override
    protected class_2680 method_9559(class_2680 blockState, class_4538 levelReader, class_10225 scheduledTickAccess, class_2338 blockPos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 randomSource) {
        // The tick is queued before the inherited call, and only for waterlogged states, using the
        // delay from method_15789 for this level.
        if (blockState.method_11654(WATERLOGGED)) { scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader)); }
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    /**
     * Adds WATERLOGGED after the target's own properties have been appended.
     */
    @Inject(at = @At("TAIL"), method = "method_9515")
    private void createBlockStateDefinition(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo info) { builder.method_11667(WATERLOGGED); }

    @Override
    protected class_3610 method_9545(class_2680 blockState) { return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);}

    /**
     * Overrides placement and starts from class_2341's result, which may be null.
     */
    @Override
    public @Nullable class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2680 blockState = super.method_9605(blockPlaceContext);
        // Both checks are needed: a null state means placement is refused, and a state that fails
        // method_26184 is returned without being waterlogged.
        if (blockState != null && blockState.method_26184(blockPlaceContext.method_8045(), blockPlaceContext.method_8037())) {
            // WATERLOGGED is true exactly when the fluid type at the clicked position equals
            // class_3612.field_15910.
            return blockState.method_11657(WATERLOGGED, blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037()).method_15772() == class_3612.field_15910);
        }
        return blockState;
    }
}

/*
 * Exposes a block's stored default state for reading and re-registering.
 */
package dcq.wlog;

import net.minecraft.class_2680;

public interface BlockIn {

    public class_2680 getBlockState();

    public void regDefaultState(class_2680 blockState);
}

/*
 * For each entry of BLOCKS, main builds a fresh block, places it once into a level holding the
 * stillWater state at one position and once into an empty level, and runs update on both placed
 * states. It then prints one row with the field_12508 value of each placed state, whether the wet
 * state's fluid is that same stillWater object, and how many fluid ticks each level recorded.
 * WaterlogTest reads the same map and calls update too, so both depend on the map's order, names
 * and suppliers.
 */
package dcq.wlog.example;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2215;
import net.minecraft.class_2238;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2260;
import net.minecraft.class_2266;
import net.minecraft.class_2269;
import net.minecraft.class_2272;
import net.minecraft.class_2309;
import net.minecraft.class_2311;
import net.minecraft.class_2323;
import net.minecraft.class_2328;
import net.minecraft.class_2331;
import net.minecraft.class_2333;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2362;
import net.minecraft.class_2377;
import net.minecraft.class_2401;
import net.minecraft.class_2440;
import net.minecraft.class_2480;
import net.minecraft.class_2484;
import net.minecraft.class_2496;
import net.minecraft.class_2537;
import net.minecraft.class_2538;
import net.minecraft.class_2541;
import net.minecraft.class_2542;
import net.minecraft.class_2546;
import net.minecraft.class_2549;
import net.minecraft.class_2557;
import net.minecraft.class_2560;
import net.minecraft.class_2577;
import net.minecraft.class_2665;
import net.minecraft.class_2671;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3709;
import net.minecraft.class_3713;
import net.minecraft.class_3715;
import net.minecraft.class_3718;
import net.minecraft.class_3962;
import net.minecraft.class_4970;
import net.minecraft.class_5546;
import net.minecraft.class_5551;
import net.minecraft.class_5800;

/**
 * Does the game's part for the 41 blocks that the mod makes waterloggable: builds each, places it
 * where the level holds water and where it holds none, asks the wet state for its fluid and runs a
 * shape update of each state. Run it through the loader stand-in, as the README says: the mod's
 * entrypoint speaks first, and the mixins are applied as the blocks load.
 */
public class Start {

    /** The blocks in the order of the mod's mixins, a name each, built with their constructors. */
    public static final Map<String, Supplier<class_2248>> BLOCKS = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps these puts in order, so rows and test cases follow it. Each
        // supplier builds a new block per call, so no block is shared between runs. Arguments
        // other than the properties are null or fixed values; of the constructors shown, the
        // banner's, the bed's and the button's do not read them.
        BLOCKS.put("anvil", () -> new class_2199(properties()));
        BLOCKS.put("azalea", () -> new class_5800(properties()));
        BLOCKS.put("standing banner", () -> new class_2215(null, properties()));
        BLOCKS.put("beacon", () -> new class_2238(properties()));
        BLOCKS.put("bed", () -> new class_2244(null, properties()));
        BLOCKS.put("bell", () -> new class_3709(properties()));
        BLOCKS.put("shulker box", () -> new class_2480(null, properties()));
        BLOCKS.put("brewing stand", () -> new class_2260(properties()));
        BLOCKS.put("button", () -> new class_2269(null, 30, properties()));
        BLOCKS.put("cactus", () -> new class_2266(properties()));
        BLOCKS.put("cake", () -> new class_2272(properties()));
        BLOCKS.put("carpet", () -> new class_2577(properties()));
        BLOCKS.put("cauldron", () -> new class_5546(properties()));
        BLOCKS.put("cobweb", () -> new class_2560(properties()));
        BLOCKS.put("composter", () -> new class_3962(properties()));
        BLOCKS.put("dragon egg", () -> new class_2328(properties()));
        BLOCKS.put("daylight detector", () -> new class_2309(properties()));
        BLOCKS.put("door", () -> new class_2323(null, properties()));
        BLOCKS.put("dead bush", () -> new class_2311(properties()));
        BLOCKS.put("enchanting table", () -> new class_2331(properties()));
        BLOCKS.put("end portal frame", () -> new class_2333(properties()));
        BLOCKS.put("end rod", () -> new class_5551(properties()));
        BLOCKS.put("fence gate", () -> new class_2349(null, properties()));
        // The flower pot gets its content block, a separate class_5800 with its own properties,
        // not the block built for the azalea entry.
        BLOCKS.put("flower pot", () -> new class_2362(new class_5800(properties()), properties()));
        BLOCKS.put("grindstone", () -> new class_3713(properties()));
        BLOCKS.put("head", () -> new class_2484(null, properties()));
        BLOCKS.put("piston head", () -> new class_2671(properties()));
        BLOCKS.put("hopper", () -> new class_2377(properties()));
        BLOCKS.put("lectern", () -> new class_3715(properties()));
        BLOCKS.put("lever", () -> new class_2401(properties()));
        BLOCKS.put("piston", () -> new class_2665(false, properties()));
        BLOCKS.put("pressure plate", () -> new class_2440(null, properties()));
        BLOCKS.put("spawner", () -> new class_2496(properties()));
        BLOCKS.put("stonecutter", () -> new class_3718(properties()));
        BLOCKS.put("turtle egg", () -> new class_2542(properties()));
        // The tripwire gets a hook block of its own, apart from the one the next entry builds.
        BLOCKS.put("tripwire", () -> new class_2538(new class_2537(properties()), properties()));
        BLOCKS.put("tripwire hook", () -> new class_2537(properties()));
        BLOCKS.put("vine", () -> new class_2541(properties()));
        BLOCKS.put("weighted pressure plate", () -> new class_2557(15, null, properties()));
        BLOCKS.put("wall banner", () -> new class_2546(null, properties()));
        BLOCKS.put("wall head", () -> new class_2549(null, properties()));
    }

    public static void main(String[] args) {
        class_2338 pos = new class_2338(0, 64, 0);
        // Made once and reused, because the row compares the wet state's fluid to this object with
        // ==, so an equal but distinct state would print "other".
        class_3610 stillWater = class_3612.field_15910.method_15729(false);
        for (Map.Entry<String, Supplier<class_2248>> entry : BLOCKS.entrySet()) {
            class_2248 block = entry.getValue().get();
            // New levels for each block, so the tick counts in the row belong to this block alone
            // and start from zero.
            class_1937 wetLevel = new class_1937();
            wetLevel.setFluid(pos, stillWater);
            // Nothing is set here, so the level answers every position with field_15906's fluid
            // state and placement finds no water.
            class_1937 dryLevel = new class_1937();
            class_2680 wet = block.method_9605(new class_1750(wetLevel, pos));
            class_2680 dry = block.method_9605(new class_1750(dryLevel, pos));
            // The states update returns are dropped; only the ticks it schedules into each level
            // show up in the row.
            update(wet, wetLevel, pos);
            update(dry, dryLevel, pos);
            // The widths fit the longest values: %-24s holds "weighted pressure plate" (23
            // characters), %-5s holds "false" and %-11s holds "still water", so the columns line
            // up.
            System.out.printf("%-24s waterlogged in water=%-5s dry=%-5s | wet fluid: %-11s"
                    + " | water ticks after a shape update: wet %d, dry %d%n", entry.getKey(),
                    wet.method_11654(class_2741.field_12508),
                    dry.method_11654(class_2741.field_12508),
                    wet.method_26227() == stillWater ? "still water" : "other",
                    wetLevel.scheduledTicks().size(), dryLevel.scheduledTicks().size());
        }
    }

    /** A shape update of the state at pos, as a change of the block above it causes. */
    public static class_2680 update(class_2680 state, class_1937 level, class_2338 pos) {
        // The level is passed twice, as reader and as scheduled-tick access, so a tick the update
        // schedules lands in that level's own list. The neighbour position is pos raised by one,
        // so (0, 64, 0) gives (0, 65, 0). The neighbour state passed is the block's own state and
        // the random source is null, so code that reads either gets those.
        return state.method_26191(level, level, pos, class_2350.field_11036,
                new class_2338(pos.x(), pos.y() + 1, pos.z()), state, null);
    }

    static class_4970.class_2251 properties() {
        return class_4970.class_2251.method_9637();
    }
}

/*
 * The first main entrypoint in fabric.mod.json, built by reflection, must write the greeting to
 * stderr. BlockIn's regDefaultState must replace the state that both method_9564 and placement
 * return. Each entry of Start.BLOCKS must default to field_12508 false, set it true only when
 * placed where the level holds water, and report that water as its fluid. After Start.update, it
 * must schedule exactly one water tick in the wet level and none in the dry.
 */
package dcq.wlog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dcq.wlog.example.Start;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3612;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Runs under the loader stand-in, as the game would: the blocks below load with the mod's mixins
 * applied, and are built, placed and asked through the game's own calls.
 */
class WaterlogTest {

    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void mainEntrypointLogsHello() throws Exception {
        JsonObject mod;
        // If fabric.mod.json is missing, getResourceAsStream returns null and the reader
        // constructor throws a NullPointerException.
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)) {
            mod = new Gson().fromJson(in, JsonObject.class);
        }
        // Only the first main entrypoint is checked; a file without "entrypoints" fails here on a
        // null getAsJsonObject result.
        String main = mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0)
                .getAsString();
        ModInitializer entrypoint =
                (ModInitializer) Class.forName(main).getConstructor().newInstance();

        // stderr is swapped for a buffer and put back in finally, so an onInitialize that throws
        // does not leave later tests writing into the buffer.
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true, StandardCharsets.UTF_8));
        try {
            entrypoint.onInitialize();
        } finally {
            System.setErr(err);
        }
        String log = logged.toString(StandardCharsets.UTF_8);
        assertTrue(log.contains("waterlog - Hello Fabric world!"), log);
    }

    @Test
    void registeredDefaultStateIsReadAndPlaced() {
        // A block of the game's own kind, with no mixin of its own: it places its default state.
        class_2248 block = new class_2248(class_4970.class_2251.method_9637()) {
            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12508);
            }
        };
        BlockIn access = (BlockIn) block;
        // The assertNotSame makes the swap observable: if method_11657 handed back the default
        // itself, the assertSame checks below would pass without regDefaultState doing anything.
        class_2680 dry = access.getBlockState().method_11657(class_2741.field_12508, false);
        assertNotSame(dry, access.getBlockState());

        access.regDefaultState(dry);

        assertSame(dry, access.getBlockState());
        assertSame(dry, block.method_9564());
        // The anonymous block does not override method_9605, so placement returns whatever
        // method_9564 now gives.
        assertSame(dry, block.method_9605(new class_1750(new class_1937(), POS)));
    }

    static Stream<Arguments> blocks() {
        return Start.BLOCKS.entrySet().stream().map(e -> Arguments.of(e.getKey(), e.getValue()));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("blocks")
    void blockIsWaterloggable(String name, Supplier<class_2248> blocks) {
        class_2248 block = blocks.get();
        assertFalse(block.method_9564().method_11654(class_2741.field_12508), "default state");

        class_1937 wetLevel = new class_1937();
        // method_15729(false) is called again below, and the assertSame there needs it to return
        // the same object on each call.
        wetLevel.setFluid(POS, class_3612.field_15910.method_15729(false));
        class_2680 wet = block.method_9605(new class_1750(wetLevel, POS));
        class_1937 dryLevel = new class_1937();
        class_2680 dry = block.method_9605(new class_1750(dryLevel, POS));

        assertTrue(wet.method_11654(class_2741.field_12508), "placed in water");
        assertFalse(dry.method_11654(class_2741.field_12508), "placed in the dry");
        assertSame(class_3612.field_15910.method_15729(false), wet.method_26227());
        // An empty level answers with field_15906's fluid state, whose fluid must not be
        // field_15910.
        assertNotSame(class_3612.field_15910, dry.method_26227().method_15772());

        assertEquals(wet, Start.update(wet, wetLevel, POS));
        // ScheduledTick is a record, so the lists compare by position, fluid and delay; the
        // expected delay is whatever method_15789 gives for this level.
        assertEquals(List.of(new class_1937.ScheduledTick(POS, class_3612.field_15910,
                class_3612.field_15910.method_15789(wetLevel))), wetLevel.scheduledTicks());
        assertEquals(dry, Start.update(dry, dryLevel, POS));
        assertEquals(List.of(), dryLevel.scheduledTicks());
    }
}

/*
 * Plain stand-in for Fabric Loader, not Fabric's code: a class loader that the JVM installs as its
 * system class loader (-Djava.system.class.loader=net.fabricmc.loader.GameClassLoader). On its
 * first load it starts Mixin with the configs that every fabric.mod.json on the class path names
 * and calls their "main" entrypoints. It loads the game's, the mod's, the tests' and the example's
 * classes itself, as Mixin's transformer gives them back; all else comes from its parent.
 */
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public class GameClassLoader extends ClassLoader {

    /** Loaded here, through Mixin: the game's packages and the mod's, tests and example too. */
    private static final String[] OWN = {"net.minecraft.", "dcq."};

    static GameClassLoader instance;

    private IMixinTransformer transformer;
    private boolean started;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isOwn(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (this.getClassLoadingLock(name)) {
            Class<?> loaded = this.findLoadedClass(name);
            if (loaded == null) {
                this.start();
                byte[] bytes = this.transformer.transformClassBytes(name, name, readClass(name));
                loaded = this.defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                this.resolveClass(loaded);
            }
            return loaded;
        }
    }

    static boolean isOwn(String name) {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The untransformed bytes of a class on the class path. */
    static byte[] readClass(String name) throws ClassNotFoundException {
        String path = name.replace('.', '/') + ".class";
        try (InputStream in = instance.getParent().getResourceAsStream(path)) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        try {
            MixinBootstrap.init();
            // The side is always client here, whereas Fabric Loader sets it from the environment
            // it launches in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            this.transformer = ((GameMixinService) MixinService.getService()).transformer();
            MixinExtrasBootstrap.init();
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(this.getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = new Gson().fromJson(in, JsonObject.class);
                    mods.add(mod);
                    for (String config : strings(mod.get("mixins"))) {
                        Mixins.addConfiguration(config);
                    }
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase",
                    MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            for (JsonObject mod : mods) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                // Main entrypoints run here, on the first load of a net.minecraft. or dcq. class
                // and before that class is defined. Fabric Loader instead invokes them during the
                // game's own startup.
                for (String entry : strings(entrypoints == null ? null : entrypoints.get("main"))) {
                    ((ModInitializer) this.loadClass(entry).getConstructor().newInstance())
                            .onInitialize();
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Cannot start the mods", e);
        }
    }

    /**
     * Every entry must be a JSON string. Fabric Loader also accepts object entries for mixins and
     * entrypoints, and getAsString throws on those here.
     */
    private static List<String> strings(JsonElement array) {
        List<String> strings = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array.getAsJsonArray()) {
                strings.add(element.getAsString());
            }
        }
        return strings;
    }
}

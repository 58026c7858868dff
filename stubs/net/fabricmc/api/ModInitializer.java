/*
 * Plain stand-in for Fabric Loader's ModInitializer, written from what the mod calls; not Fabric's
 * code. The loader stand-in calls it for every "main" entrypoint.
 */
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}

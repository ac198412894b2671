// Stand-in for Fabric Loader's ModInitializer: the main entrypoint of a mod, which the loader
// stand-in (net.fabricmc.loader.standin.Loader) calls once at start.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}

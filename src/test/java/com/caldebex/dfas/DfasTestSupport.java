package com.caldebex.dfas;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.loader.standin.Loader;

/**
 * Starts the mod as the loader does, and writes the config file that the tests read.
 */
final class DfasTestSupport {
    static final Path CONFIG = Paths.get(System.getProperty("user.dir"), "config", "dfas.json5");

    private DfasTestSupport() {}

    /** The loader's entrypoint call; only the first call in a run initializes the mod. */
    static void initializeMod() throws Exception {
        Loader.initializeMods();
    }

    /** Writes a config file holding these entries and loads it. */
    static void loadConfig(String... entries) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\n" + String.join(",\n", entries) + "\n}\n");
        DfasConfig.load();
    }

    /** Back to the defaults, written anew as on a first run. */
    static void resetConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
        DfasConfig.load();
    }
}

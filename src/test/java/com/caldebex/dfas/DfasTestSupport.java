package com.caldebex.dfas;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.fabricmc.loader.standin.Loader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod as the loader does, and puts the config file back to its defaults after each test.
 */
abstract class DfasTestSupport {
    static final Path CONFIG = Paths.get(System.getProperty("user.dir"), "config", "dfas.json5");

    /** The loader's entrypoint call; only the first call in a run initializes the mod. */
    @BeforeAll
    static void initializeMod() throws Exception {
        Loader.initializeMods();
    }

    /** Back to the defaults, written anew as on a first run. */
    @AfterEach
    void resetConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
        DfasConfig.load();
    }

    /** Writes a config file holding these entries and loads it. */
    static void loadConfig(String... entries) throws IOException {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\n" + String.join(",\n", entries) + "\n}\n");
        DfasConfig.load();
    }

    static class_1799 damaged(class_1792 item, int damage) {
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }
}

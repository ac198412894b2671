/*
 * Exercises DfasConfig's loading and saving of the JSON5 file at CONFIG, and the getters built on
 * its fields. A first run writes every key under section headers. Later loads take each key that
 * parses to the right type and keep the default for the rest. A file that fails to parse is
 * neither applied nor rewritten. The getters are checked per piece, per tier with tier
 * specialization, and on the separate armor and kit level scales.
 */
package com.caldebex.dfas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class DfasConfigTest extends DfasTestSupport {

    @Test
    void firstRunWritesEveryKeyUnderSectionHeaders() throws Exception {
        // Deleting the file first makes load act as on a first run. The last key is written
        // without a trailing comma before the closing brace.
        Files.deleteIfExists(CONFIG);
        DfasConfig.load();
        String file = Files.readString(CONFIG);
        assertTrue(file.contains("// ===== Repair Durations (ticks) =====\n  copperRepairDuration: 58,"));
        assertTrue(file.contains("  damageNormalizationValue: 4.0,"));
        assertTrue(file.contains("  netheriteChestConsumption: 5\n}"));
    }

    @Test
    void editedKeysReachTheGettersWithCommentsAndQuotedOrUnquotedKeys() throws Exception {
        // loadConfig joins entries with commas, so each comment line sits just before a key. Both
        // // and # comments, and a quoted key, must be accepted.
        loadConfig("  // a comment line\n  ironHelmetDurability: 99",
            "  # another\n  \"ironChestConsumption\": 7",
            "  helmetMaxCapacityGold: 12",
            "  copperRepairDuration: 20",
            "  netheriteRepairAmount: 40");
        DfasConfig cfg = DfasConfig.get();
        assertEquals(99, cfg.getArmorMaxDurability("iron_helmet"));
        assertEquals(7, cfg.getBaseConsumption("iron_chestplate"));
        assertEquals(12, cfg.getMaxCapacity("gold_helmet"));
        assertEquals(20, cfg.getDuration("copper"));
        assertEquals(40, cfg.getRepairAmount("netherite"));
        // keys the file leaves out keep their defaults
        assertEquals(210, cfg.getArmorMaxDurability("iron_chestplate"));
        assertEquals(-1, cfg.getMaxCapacity("leather_helmet"));
        assertEquals(1, cfg.getBaseConsumption("unknown_helmet"));
    }

    @Test
    void aWrongTypedValueKeepsThatKeysDefault() throws Exception {
        // Wrong types are judged per key: the string, the boolean for a multiplier and the number
        // for a flag are dropped, yet copperRepairAmount in the same file still applies.
        loadConfig("ironRepairDuration: \"slow\"", "goldRepairTimeMultiplier: true",
            "enableLevelRestriction: 0", "copperRepairAmount: 30");
        DfasConfig cfg = DfasConfig.get();
        assertEquals(70, cfg.getDuration("iron"));
        assertEquals(48, cfg.getDuration("gold"));
        assertTrue(cfg.enableLevelRestriction);
        assertEquals(30, cfg.getRepairAmount("copper"));
    }

    @Test
    void aFileThatDoesNotParseKeepsAllDefaultsAndIsLeftUntouched() throws Exception {
        // The array is never closed, so parsing fails. load must then keep the default 70 rather
        // than 5, and must not overwrite the file as it does on a first run.
        String broken = "{\n  ironRepairDuration: 5,\n  copperRepairDuration: [\n";
        Files.writeString(CONFIG, broken);
        DfasConfig.load();
        assertEquals(70, DfasConfig.get().getDuration("iron"));
        assertEquals(broken, Files.readString(CONFIG));
    }

    @Test
    void saveRewritesTheFileFromTheCurrentValues() throws Exception {
        DfasConfig.get().ironRepairDuration = 33;
        DfasConfig.get().save();
        DfasConfig.load();
        assertEquals(33, DfasConfig.get().getDuration("iron"));
    }

    @Test
    void tierSpecializationScalesGoldDurationAndDiamondAmountOnly() throws Exception {
        DfasConfig cfg = DfasConfig.get();
        assertEquals(48, cfg.getDuration("gold"));
        assertEquals(25, cfg.getRepairAmount("diamond"));
        assertEquals(55, cfg.getDuration("diamond"));
        assertEquals(15, cfg.getRepairAmount("gold"));
        assertEquals(70, cfg.getDuration("unknown"));
        assertEquals(15, cfg.getRepairAmount("unknown"));

        // Each loadConfig writes only the given keys, so every other key is back at its default. A
        // diamond multiplier of 1.25 gives 20 / 1.25 = 16. Turning specialization off exposes the
        // bases 60 and 20 from which the defaults 48 and 25 are scaled.
        loadConfig("diamondRepairEfficiencyMultiplier: 1.25");
        assertEquals(16, DfasConfig.get().getRepairAmount("diamond"));

        loadConfig("enableTierSpecialization: false");
        assertEquals(60, DfasConfig.get().getDuration("gold"));
        assertEquals(20, DfasConfig.get().getRepairAmount("diamond"));
    }

    @Test
    void levelScalesOrderGoldDifferentlyAndRefuseUnknownTiers() {
        DfasConfig cfg = DfasConfig.get();
        assertEquals(1, cfg.getArmorLevel("gold"));
        assertEquals(2, cfg.getKitLevel("gold"));
        assertEquals(6, cfg.getArmorLevel("netherite"));
        assertEquals(-1, cfg.getKitLevel("leather"));
        assertFalse(cfg.getArmorLevel("wood") >= 0);
    }
}

/*
 * Checks what the mod's initialization leaves behind: ten repair kit items and the kit data
 * component in the registries, the combat tab listing exactly those kits, and a config file on
 * disk.
 */
package com.caldebex.dfas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldebex.dfas.item.DfasDataComponentTypes;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class InitializationTest extends DfasTestSupport {

    @Test
    void registersTheTenKitsListsThemInTheCombatTabAndWritesTheConfig() throws Exception {
        List<String> expected = new ArrayList<>();
        // Helmets come before chests and the tiers run from copper to netherite, so the combat tab
        // must list the kits in exactly this order, with nothing else.
        for (String slot : List.of("helmet", "chest")) {
            for (String tier : List.of("copper", "iron", "gold", "diamond", "netherite")) {
                String path = tier + "_" + slot + "_repair_kit";
                expected.add("dfas:" + path);
                assertNotNull(class_7923.field_41178.get(
                    class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("dfas", path))), path);
            }
        }
        assertNotNull(class_7923.field_49658.get(DfasDataComponentTypes.REPAIR_KIT_DATA_KEY));

        List<String> combatTab = new ArrayList<>();
        for (class_1799 stack : class_7706.entriesOf(class_7706.field_40202)) {
            combatTab.add(class_7923.field_41178.method_10221(stack.method_7909()).toString());
        }
        assertEquals(expected, combatTab);

        // The first run writes the default iron duration of 70, unquoted.
        assertTrue(Files.readString(CONFIG).contains("ironRepairDuration: 70"));
    }
}

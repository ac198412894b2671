/*
 * Runs the mod's setup when onInitialize is called. It registers the data component types, loads
 * the config and forces the kit items to register, then logs each kit's registry id, adds the kits
 * to an item group and logs the two kit toggles. The kits' default component refers to
 * DfasDataComponentTypes.REPAIR_KIT_DATA, so component registration must run before DfasItems
 * initializes.
 */
package com.caldebex.dfas;

import com.caldebex.dfas.item.DfasDataComponentTypes;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delta Force Armor System — Core Mod Entry Point
 *
 * Registers:
 *   - DataComponentTypes
 *   - 10 Repair Kit Items (helmet/chest × 5 tiers)
 *   - Item Groups for creative menu
 *   - Config loading
 */
public class DfasMod implements ModInitializer {
    /**
     * Namespace for every kit id and sprite id built in DfasItems and RepairKitItem, and also the
     * logger's name.
     */
    public static final String MOD_ID = "dfas";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[DFAS] Delta Force Armor System initializing...");

        // 1. Register DataComponentTypes FIRST — items depend on these
        DfasDataComponentTypes.register();

        // 2. Load configuration
        DfasConfig.load();

        // 3. Register items
        DfasItems.registerAll();

        // 4. Log registration result
        LOGGER.info("[DFAS] Verifying item registration...");
        // Each method_10221 lookup on field_41178 reads back one kit's id. Any exception is logged
        // and swallowed, so the item groups and the final log still run.
        try {
            List<class_2960> itemIds = Arrays.asList(
                class_7923.field_41178.method_10221(DfasItems.COPPER_HELMET_KIT),
                class_7923.field_41178.method_10221(DfasItems.IRON_HELMET_KIT),
                class_7923.field_41178.method_10221(DfasItems.GOLD_HELMET_KIT),
                class_7923.field_41178.method_10221(DfasItems.DIAMOND_HELMET_KIT),
                class_7923.field_41178.method_10221(DfasItems.NETHERITE_HELMET_KIT),
                class_7923.field_41178.method_10221(DfasItems.COPPER_CHEST_KIT),
                class_7923.field_41178.method_10221(DfasItems.IRON_CHEST_KIT),
                class_7923.field_41178.method_10221(DfasItems.GOLD_CHEST_KIT),
                class_7923.field_41178.method_10221(DfasItems.DIAMOND_CHEST_KIT),
                class_7923.field_41178.method_10221(DfasItems.NETHERITE_CHEST_KIT)
            );
            for (class_2960 id : itemIds) {
                // One log line per kit, in the order the list was built.
                LOGGER.info("[DFAS]   Item registered: {}", id);
            }
        } catch (Exception e) {
            LOGGER.error("[DFAS] Failed to verify items!", e);
        }

        // 5. Item groups
        registerItemGroups();

        // Reports the two toggles that RepairKitItem.method_7836 checks before a helmet kit or a
        // chest kit may be used.
        LOGGER.info("[DFAS] Done. helmetKit={} chestKit={}",
            DfasConfig.get().enableHelmetRepairKit,
            DfasConfig.get().enableChestRepairKit);
    }

    private void registerItemGroups() {
        // Registers a listener instead of adding entries at once. The listener adds the ten kits
        // to class_7706.field_40202 in listed order: helmets first, each group running copper to
        // netherite.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(DfasItems.COPPER_HELMET_KIT);
            entries.method_45421(DfasItems.IRON_HELMET_KIT);
            entries.method_45421(DfasItems.GOLD_HELMET_KIT);
            entries.method_45421(DfasItems.DIAMOND_HELMET_KIT);
            entries.method_45421(DfasItems.NETHERITE_HELMET_KIT);

            entries.method_45421(DfasItems.COPPER_CHEST_KIT);
            entries.method_45421(DfasItems.IRON_CHEST_KIT);
            entries.method_45421(DfasItems.GOLD_CHEST_KIT);
            entries.method_45421(DfasItems.DIAMOND_CHEST_KIT);
            entries.method_45421(DfasItems.NETHERITE_CHEST_KIT);
        });
    }
}

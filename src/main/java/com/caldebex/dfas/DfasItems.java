/*
 * Creates and registers the ten repair kit items, one helmet kit and one chest kit for each of
 * five tiers. Each is built through register with its slot, tier string, id and capacity. The
 * registrations are static field initializers, so they run in declaration order the first time the
 * class initializes; registerAll is the empty hook DfasMod calls to trigger that. The tier strings
 * passed here are the ones that DfasArmorHelper.getKitLevel, the config durations and
 * RepairKitItem's tooltip and colour switches look up.
 */
package com.caldebex.dfas;

import com.caldebex.dfas.item.DfasDataComponentTypes;
import com.caldebex.dfas.item.RepairKitData;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers 10 Repair Kit items:
 *   5 Helmet kits  (copper/iron/gold/diamond/netherite)
 *   5 Chestplate kits
 *
 * Each item is fully configured before registration.
 */
public final class DfasItems {
    private DfasItems() {}

    // ─────────────────────────────────────────────────────────────────
    // Helmet Kits
    // ─────────────────────────────────────────────────────────────────
    public static final class_1792 COPPER_HELMET_KIT      = register(RepairKitItem.Slot.HELMET, "copper",    "copper_helmet_repair_kit",    145);
    /**
     * The last argument is the kit's capacity (160 here). It sets both RepairKitItem's maxCapacity
     * and the default RepairKitData.
     */
    public static final class_1792 IRON_HELMET_KIT        = register(RepairKitItem.Slot.HELMET, "iron",      "iron_helmet_repair_kit",      160);
    public static final class_1792 GOLD_HELMET_KIT        = register(RepairKitItem.Slot.HELMET, "gold",      "gold_helmet_repair_kit",      130);
    public static final class_1792 DIAMOND_HELMET_KIT     = register(RepairKitItem.Slot.HELMET, "diamond",   "diamond_helmet_repair_kit",   210);
    public static final class_1792 NETHERITE_HELMET_KIT   = register(RepairKitItem.Slot.HELMET, "netherite", "netherite_helmet_repair_kit", 300);

    // ─────────────────────────────────────────────────────────────────
    // Chestplate Kits
    // ─────────────────────────────────────────────────────────────────
    public static final class_1792 COPPER_CHEST_KIT       = register(RepairKitItem.Slot.CHESTPLATE, "copper",    "copper_chest_repair_kit",     190);
    /**
     * Every chest kit has more capacity than the helmet kit of its tier, e.g. iron 210 against
     * 160.
     */
    public static final class_1792 IRON_CHEST_KIT         = register(RepairKitItem.Slot.CHESTPLATE, "iron",      "iron_chest_repair_kit",       210);
    public static final class_1792 GOLD_CHEST_KIT         = register(RepairKitItem.Slot.CHESTPLATE, "gold",      "gold_chest_repair_kit",       170);
    public static final class_1792 DIAMOND_CHEST_KIT      = register(RepairKitItem.Slot.CHESTPLATE, "diamond",   "diamond_chest_repair_kit",    260);
    public static final class_1792 NETHERITE_CHEST_KIT    = register(RepairKitItem.Slot.CHESTPLATE, "netherite", "netherite_chest_repair_kit",  380);

    // ─────────────────────────────────────────────────────────────────
    // Registration (explicit registry key set on the item settings)
    // ─────────────────────────────────────────────────────────────────
    private static class_1792 register(RepairKitItem.Slot slot, String tier, String id, int maxCapacity) {
        // The id becomes "dfas:<id>", e.g. "dfas:iron_chest_repair_kit". Its path matches what
        // RepairKitItem.getSpriteId builds after "item/".
        class_2960 identifier = class_2960.method_60655(DfasMod.MOD_ID, id);
        // The same key object goes to the settings through method_63686 and to method_39197, so
        // the item and its registry entry share one key.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, identifier);
        // Each kit gets RepairKitData.full(maxCapacity) as a default component, so a new kit stack
        // carries its capacity without going through createDefaultStack. The static field holds
        // whatever method_39197 returns.
        return class_2378.method_39197(class_7923.field_41178, key,
            new RepairKitItem(slot, tier, maxCapacity,
                new class_1792.class_1793()
                    .method_63686(key)
                    .method_7889(1)
                    .method_57349(DfasDataComponentTypes.REPAIR_KIT_DATA, RepairKitData.full(maxCapacity))));
    }

    public static void registerAll() {
        // All registration happens via static field initializers.
        // This method exists so DfasMod can call it explicitly to guarantee
        // the class (and its fields) are initialized before any item query.
    }
}

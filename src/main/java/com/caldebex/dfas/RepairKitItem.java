/*
 * Implements a repair kit bound to one armor slot and one tier; its remaining capacity lives in a
 * RepairKitData component on the stack. When world.method_8608() is false, method_7836 checks that
 * the kit type is enabled, that the matching slot holds managed, damaged armor the kit may repair,
 * and that the kit has capacity. It then starts a timed use whose length comes from DfasConfig.
 * When the use finishes, method_7861 repeats the armor checks, restores damage up to the kit's
 * remaining capacity, deducts capacity and applies the hunger cost. Once the kit is depleted it
 * returns class_1799.field_8037. The same component drives the tooltip and the durability bar.
 */
package com.caldebex.dfas;

import com.caldebex.dfas.item.DfasDataComponentTypes;
import com.caldebex.dfas.item.RepairKitData;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Repair Kit Item — uses RepairKitData for capacity tracking.
 *
 * DFAS-specific additions:
 *   - Slot specialization (HELMET / CHESTPLATE)
 *   - Tier gating (material level)
 *   - Timed use
 *   - Hunger cost on use
 */
public class RepairKitItem extends class_1792 {

    /**
     * Chooses which equipment slot getArmorStack reads and which word the sprite path uses.
     */
    public enum Slot {
        HELMET, CHESTPLATE
    }

    private final Slot slot;
    /**
     * Tier string such as "iron". It selects the kit's row in DfasArmorHelper.canRepair, the use
     * duration, the bar colour and the tooltip key.
     */
    private final String tier;

    /** Max capacity of this kit */
    private final int maxCapacity;

    public RepairKitItem(Slot slot, String tier, int maxCapacity, class_1792.class_1793 settings) {
        super(settings);
        this.slot = slot;
        this.tier = tier;
        // Used only as the tooltip fallback and for createDefaultStack; repairs read the stack's
        // own RepairKitData.
        this.maxCapacity = maxCapacity;
    }

    public Slot getSlot() { return slot; }
    public String getTier() { return tier; }
    public int getMaxCapacity() { return maxCapacity; }

    public class_1799 createDefaultStack() {
        class_1799 stack = new class_1799(this);
        // Writes the same full RepairKitData that DfasItems sets as the item's default component.
        stack.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, RepairKitData.full(maxCapacity));
        return stack;
    }

    public int getRemainingCapacity(class_1799 stack) {
        RepairKitData data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        // A stack without the component reports 0, which both use methods treat as an empty kit.
        return data != null ? data.remaining() : 0;
    }

    // ═══════════════════════════════════════════════════════════════
    // Use
    // ═══════════════════════════════════════════════════════════════

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 kit = user.method_5998(hand);

        // All refusal checks run only when world.method_8608() is false; otherwise the method goes
        // straight to starting the use.
        if (!world.method_8608()) {
            DfasConfig cfg = DfasConfig.get();

            // Check if this kit type is enabled
            if (slot == Slot.HELMET && !cfg.enableHelmetRepairKit) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.disabled"), true);
                return class_1269.field_5814;
            }
            if (slot == Slot.CHESTPLATE && !cfg.enableChestRepairKit) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.disabled"), true);
                return class_1269.field_5814;
            }

            // A helmet kit looks only at the field_6169 slot and a chest kit only at field_6174,
            // so the wrong piece is never repaired.
            class_1799 armor = getArmorStack(user);
            if (armor.method_7960()) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.no_armor"), true);
                return class_1269.field_5814;
            }
            // Unmapped armor is refused without a message.
            if (!DfasArmorHelper.isManagedArmor(armor)) {
                return class_1269.field_5814;
            }
            if (!DfasArmorHelper.canRepair(tier, armor, DfasConfig.get().enableLevelRestriction)) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.level_restricted"), true);
                return class_1269.field_5814;
            }
            // This comes after the tier check, so an undamaged piece the kit may not repair
            // reports level_restricted rather than already_full.
            if (armor.method_7919() == 0) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.already_full"), true);
                return class_1269.field_5814;
            }
            if (getRemainingCapacity(kit) <= 0) {
                user.method_7353(class_2561.method_43471("item.dfas.repair_kit.empty"), true);
                return class_1269.field_5814;
            }
        }

        // Reached when every check passed or when world.method_8608() is true. The repair itself
        // happens later, in method_7861.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // The use length is looked up per tier in DfasConfig.
        return DfasConfig.get().getDuration(tier);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    // ═══════════════════════════════════════════════════════════════
    // Use finished — repair the armor
    // ═══════════════════════════════════════════════════════════════

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The armor slot is read again because the equipped piece can change during the timed use.
        // The same checks repeat, except for the kit toggles.
        if (world.method_8608() || !(user instanceof class_1657 player)) {
            return stack;
        }

        class_1799 armor = getArmorStack(player);
        if (armor.method_7960() || !DfasArmorHelper.isManagedArmor(armor)
                || !DfasArmorHelper.canRepair(tier, armor, DfasConfig.get().enableLevelRestriction)) {
            return stack;
        }

        int armorDamage = armor.method_7919();
        int kitRemaining = getRemainingCapacity(stack);

        if (armorDamage <= 0 || kitRemaining <= 0) {
            return stack;
        }

        // Both values cap the repair. Damage 50 with 30 capacity left gives toRepair 30 and leaves
        // the armor at damage 20; damage 10 repairs only 10.
        int toRepair = Math.min(armorDamage, kitRemaining);
        armor.method_7974(armorDamage - toRepair);

        int kitConsumption;
        // Only diamond kits with tier specialization on scale their cost: toRepair times
        // diamondRepairEfficiencyMultiplier, rounded up. With a multiplier of 0.5, 30 costs 15 and
        // 7 costs ceil(3.5) = 4. Every other kit pays one point per point repaired.
        if (tier.equals("diamond") && DfasConfig.get().enableTierSpecialization) {
            kitConsumption = (int) Math.ceil(toRepair * DfasConfig.get().diamondRepairEfficiencyMultiplier);
        } else {
            kitConsumption = toRepair;
        }

        RepairKitData data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        if (data != null) {
            // The component is replaced with the record that data.use returns. A stack without the
            // component is repaired with nothing deducted.
            stack.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, data.use(kitConsumption));
        }

        int hunger = DfasConfig.get().hungerCostPerUse;
        // A cost of 0 or less is skipped. A positive cost is multiplied by 4.0 before method_7583
        // receives it.
        if (hunger > 0) {
            player.method_7344().method_7583(hunger * 4.0f);
        }

        // Read again because the local data still holds the values from before method_57379 above.
        // A stack left without the component also falls through to the depleted branch.
        data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        if (data != null && !data.isDepleted()) {
            return stack;
        }

        // After the message, the kit is replaced by class_1799.field_8037.
        player.method_7353(class_2561.method_43471("item.dfas.repair_kit.depleted"), true);
        return class_1799.field_8037;
    }

    // ═══════════════════════════════════════════════════════════════
    // Tooltip
    // ═══════════════════════════════════════════════════════════════

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                              class_10712 displayComponent,
                              Consumer<class_2561> textConsumer,
                              class_1836 type) {
        RepairKitData data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        int remaining = data != null ? data.remaining() : 0;
        // Both numbers come from the stack's component when it is present; without it the text
        // shows 0 of this item's maxCapacity.
        int max = data != null ? data.maxCapacity() : maxCapacity;

        textConsumer.accept(class_2561.method_43469("item.dfas.repair_kit.capacity", remaining, max)
            .method_27692(class_124.field_1080));
        // The key is built from the tier, e.g. item.dfas.repair_kit.tier_gold.
        textConsumer.accept(class_2561.method_43471("item.dfas.repair_kit.tier_" + tier)
            .method_27692(class_124.field_1054));
    }

    // ═══════════════════════════════════════════════════════════════
    // Durability bar
    // ═══════════════════════════════════════════════════════════════

    @Override
    public boolean method_31567(class_1799 stack) {
        RepairKitData data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        // The bar appears only once some capacity has been used.
        return data != null && data.remaining() < data.maxCapacity();
    }

    @Override
    public int method_31569(class_1799 stack) {
        RepairKitData data = stack.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
        if (data == null) return 0;
        // Scales remaining capacity to 0–13. A copper helmet kit with 72 of 145 left gives 13 × 72
        // / 145 ≈ 6.46, which rounds to 6; a full kit gives 13.
        return Math.round(13.0f * data.remaining() / data.maxCapacity());
    }

    @Override
    public int method_31571(class_1799 stack) {
        // Bar colour per tier as 0xRRGGBB; the default covers any other tier string.
        return switch (tier) {
            case "copper"   -> 0xB87333;
            case "iron"     -> 0xD8D8D8;
            case "gold"     -> 0xFFD700;
            case "diamond"  -> 0x4AEDD9;
            case "netherite" -> 0xBF7FBF;
            default -> 0x55FF55;
        };
    }

    public class_2960 getSpriteId() {
        // An iron chestplate kit gives dfas:item/iron_chest_repair_kit, whose path after "item/"
        // equals the id DfasItems registers for that kit.
        String spritePath = tier + "_" + (slot == Slot.HELMET ? "helmet" : "chest") + "_repair_kit";
        return class_2960.method_60655(DfasMod.MOD_ID, "item/" + spritePath);
    }

    private class_1799 getArmorStack(class_1657 player) {
        // The switch covers both Slot values, so every kit reads exactly one equipment slot.
        return switch (slot) {
            case HELMET -> player.method_6118(class_1304.field_6169);
            case CHESTPLATE -> player.method_6118(class_1304.field_6174);
        };
    }
}

/*
 * Classifies armor stacks for the repair kits. A fixed identity map links twelve items from
 * class_1802 to keys such as "iron_helmet", and that map drives the managed checks. The key's
 * prefix gives a tier and a number on an armor scale. canRepair compares that armor level with the
 * kit's tier, which sits on a separate kit scale, to decide which pieces a kit may fix. The map is
 * filled once in the static initializer and only read afterwards.
 */
package com.caldebex.dfas;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;

/**
 * Utility class for Delta Force armor operations.
 *
 * Armor identification strategy:
 * Uses IdentityHashMap keyed by vanilla armor item instances.
 * Vanilla armors are singleton objects in the registry, making identity
 * comparison both fast and reliable.
 */
public final class DfasArmorHelper {
    /**
     * Never instantiated; every member is static.
     */
    private DfasArmorHelper() {}

    // ─────────────────────────────────────────────────────────────────
    // Armor name keys — used as map lookup keys
    // ─────────────────────────────────────────────────────────────────

    /**
     * Map of vanilla armor item instances → internal armor key string.
     * IdentityHashMap ensures O(1) lookup by object identity.
     * All 12 managed vanilla armor items are pre-registered in the static block.
     */
    private static final Map<class_1792, String> ARMOR_KEY_MAP = new IdentityHashMap<>();

    static {
        // Each key has the form <tier>_<slot>. isManagedHelmet and isManagedChestplate test the
        // suffix and getArmorTier tests the prefix, so a new entry must keep that shape to be
        // classified.
        put(class_1802.field_8267,    "leather_helmet");
        put(class_1802.field_8862,    "gold_helmet");
        put(class_1802.field_8283,    "chainmail_helmet");
        put(class_1802.field_8743,    "iron_helmet");
        put(class_1802.field_8805,    "diamond_helmet");
        put(class_1802.field_22027,   "netherite_helmet");

        // Chestplate keys end in "_chestplate", the suffix isManagedChestplate looks for.
        put(class_1802.field_8577,    "leather_chestplate");
        put(class_1802.field_8678,    "gold_chestplate");
        put(class_1802.field_8873,    "chainmail_chestplate");
        put(class_1802.field_8523,    "iron_chestplate");
        put(class_1802.field_8058,    "diamond_chestplate");
        put(class_1802.field_22028,   "netherite_chestplate");
    }

    /**
     * Called only from the static block. Because the map compares items by identity, a second put
     * for the same item instance would replace its key.
     */
    private static void put(class_1792 item, String key) {
        ARMOR_KEY_MAP.put(item, key);
    }

    // ─────────────────────────────────────────────────────────────────
    // Core queries
    // ─────────────────────────────────────────────────────────────────

    public static boolean isManagedArmor(class_1799 stack) {
        // Membership depends only on which item instance method_7909() returns, not on the stack's
        // components or damage.
        if (stack.method_7960()) return false;
        return ARMOR_KEY_MAP.containsKey(stack.method_7909());
    }

    public static boolean isManagedHelmet(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Null means the item is not mapped. Otherwise the suffix separates the slots:
        // "gold_helmet" passes here and "gold_chestplate" fails.
        String key = ARMOR_KEY_MAP.get(stack.method_7909());
        return key != null && key.endsWith("_helmet");
    }

    public static boolean isManagedChestplate(class_1799 stack) {
        if (stack.method_7960()) return false;
        String key = ARMOR_KEY_MAP.get(stack.method_7909());
        return key != null && key.endsWith("_chestplate");
    }

    public static boolean isHelmet(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Unlike isManagedHelmet, this reads component field_54196 and compares its comp_3174() to
        // field_6169, the same value RepairKitItem uses to read the helmet slot. It therefore
        // holds for any item carrying that component, not only mapped ones.
        class_10192 eq = stack.method_58694(class_9334.field_54196);
        return eq != null && eq.comp_3174() == class_1304.field_6169;
    }

    public static boolean isChestplate(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Same component test as isHelmet, but against field_6174, the value RepairKitItem uses
        // for the chestplate slot.
        class_10192 eq = stack.method_58694(class_9334.field_54196);
        return eq != null && eq.comp_3174() == class_1304.field_6174;
    }

    public static String getArmorKey(class_1799 stack) {
        // Returns null both when method_7960() is true and for unmapped items; the methods below
        // treat null as not managed.
        if (stack.method_7960()) return null;
        return ARMOR_KEY_MAP.get(stack.method_7909());
    }

    public static boolean isBroken(class_1799 stack) {
        // Unmanaged stacks never count as broken. A managed one is broken once method_7919()
        // reaches or passes method_7936().
        if (stack.method_7960() || !isManagedArmor(stack)) return false;
        return stack.method_7919() >= stack.method_7936();
    }

    public static boolean isCopperArmor(class_1799 stack) {
        String key = getArmorKey(stack);
        return key != null && key.startsWith("copper_");
    }

    // ─────────────────────────────────────────────────────────────────
    // Tier & level
    // ─────────────────────────────────────────────────────────────────

    public static String getArmorTier(class_1799 stack) {
        String key = getArmorKey(stack);
        // The first matching prefix decides the tier, e.g. "chainmail_chestplate" gives
        // "chainmail".
        if (key == null) return null;
        if (key.startsWith("leather_"))  return "leather";
        if (key.startsWith("gold_"))     return "gold";
        if (key.startsWith("chainmail_")) return "chainmail";
        if (key.startsWith("copper_"))   return "copper";
        if (key.startsWith("iron_"))     return "iron";
        if (key.startsWith("diamond_"))  return "diamond";
        if (key.startsWith("netherite_")) return "netherite";
        return null;
    }

    public static int getArmorLevel(class_1799 stack) {
        // Gives -1 for unmapped stacks, otherwise the tier's place on the armor scale, e.g. 4 for
        // an iron helmet.
        String tier = getArmorTier(stack);
        if (tier == null) return -1;
        return getArmorLevelByTier(tier);
    }

    private static int getArmorLevelByTier(String tier) {
        // Armor scale from weakest to strongest: leather 0, gold 1, chainmail 2, copper 3, iron 4,
        // diamond 5, netherite 6. Any other string gives -1. This scale differs from getKitLevel,
        // where gold is 2.
        return switch (tier) {
            case "leather" -> 0;
            case "gold"    -> 1;
            case "chainmail" -> 2;
            case "copper"  -> 3;
            case "iron"    -> 4;
            case "diamond" -> 5;
            case "netherite" -> 6;
            default -> -1;
        };
    }

    // ─────────────────────────────────────────────────────────────────
    // Level restriction matrix
    // ─────────────────────────────────────────────────────────────────

    public static boolean canRepair(String kitTier, class_1799 armorStack,
                                    boolean enableRestriction) {
        // With the restriction off, every stack is accepted, including unmanaged ones. Callers
        // that need a managed piece check isManagedArmor themselves, as RepairKitItem does.
        if (!enableRestriction) return true;
        if (!isManagedArmor(armorStack)) return false;

        String armorTier = getArmorTier(armorStack);
        // A null kit tier, or a key with no known prefix, is refused rather than allowed.
        if (kitTier == null || armorTier == null) return false;

        // The two tiers land on different scales: the kit on getKitLevel's and the armor on
        // getArmorLevelByTier's.
        int kitLevel   = getKitLevel(kitTier);
        int armorLevel = getArmorLevelByTier(armorTier);
        if (kitLevel < 0 || armorLevel < 0) return false;

        // Each case is one kit level's row of the matrix. An iron kit (1) on a chainmail
        // chestplate (2) returns true, but on a gold helmet (1) it returns false. A diamond kit
        // (3) accepts levels up to 5, so every mapped piece except netherite.
        return switch (kitLevel) {
            case 0 -> armorLevel == 0 || armorLevel == 3;
            case 1 -> armorLevel == 0 || armorLevel == 2
                    || armorLevel == 3 || armorLevel == 4;
            // A gold kit (2) accepts armor levels 0 to 4: leather, gold, chainmail, copper and
            // iron.
            case 2 -> armorLevel == 0 || armorLevel == 1
                    || armorLevel == 2 || armorLevel == 3
                    || armorLevel == 4;
            case 3 -> armorLevel <= 5;
            // A netherite kit repairs every managed piece.
            case 4 -> true;
            default -> false;
        };
    }

    private static int getKitLevel(String tier) {
        // Kit scale: copper 0, iron 1, gold 2, diamond 3, netherite 4. Unknown tiers give -1,
        // which canRepair refuses. These are the tier strings DfasItems gives its kits.
        return switch (tier) {
            case "copper"   -> 0;
            case "iron"     -> 1;
            case "gold"     -> 2;
            case "diamond"  -> 3;
            case "netherite" -> 4;
            default -> -1;
        };
    }
}

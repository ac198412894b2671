/*
 * Checks how armor the mod manages differs from other damageable gear. The tests cover the
 * durability it reports, the wear a hit causes, staying in the slot at full damage, giving no
 * protection when broken, and enchantment repair only with mending on. Leggings the mod does not
 * know serve as the control. Each player is built in a fresh class_3218 with chosen pieces
 * equipped, and the DfasArmorHelper queries are checked on both kinds.
 */
package com.caldebex.dfas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_10192;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8103;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9719;

import org.junit.jupiter.api.Test;

class ManagedArmorTest extends DfasTestSupport {

    /** Damageable leggings that the mod does not manage. */
    private static final class_1792 UNMANAGED_LEGGINGS = new class_1792(new class_1792.class_1793()
        .method_57349(class_9334.field_50072, 50)
        .method_57349(class_9334.field_49629, 0)
        .method_57349(class_9334.field_54196, new class_10192(class_1304.LEGS, true)));

    private static class_3222 wearing(class_1799 helmet, class_1799 chestplate, class_1799 leggings) {
        class_3222 player = new class_3222(new class_3218());
        player.equipStack(class_1304.field_6169, helmet);
        player.equipStack(class_1304.field_6174, chestplate);
        player.equipStack(class_1304.LEGS, leggings);
        return player;
    }

    /**
     * The damage source carries no tags. The returned value is the damage left after armor, which
     * the protection test compares.
     */
    private static void hit(class_3222 player, float amount) {
        player.method_6132(new class_1282(), amount);
    }

    @Test
    void managedArmorReportsItsConfiguredDurability() throws Exception {
        assertEquals(160, new class_1799(class_1802.field_8743).method_7936());
        assertEquals(360, new class_1799(class_1802.field_22028).method_7936());
        assertEquals(50, new class_1799(UNMANAGED_LEGGINGS).method_7936());

        // Zero and negative configured values are not used as given: those stacks report 165 and
        // 77, while a positive 7 is taken as is.
        loadConfig("ironHelmetDurability: 0", "goldHelmetDurability: -3", "diamondHelmetDurability: 7");
        assertEquals(165, new class_1799(class_1802.field_8743).method_7936());
        assertEquals(77, new class_1799(class_1802.field_8862).method_7936());
        assertEquals(7, new class_1799(class_1802.field_8805).method_7936());
    }

    @Test
    void aHitWearsManagedArmorByItsFormulaAndOtherArmorByAQuarter() {
        class_1799 helmet = new class_1799(class_1802.field_8743);
        class_1799 chestplate = new class_1799(class_1802.field_8523);
        class_1799 leggings = new class_1799(UNMANAGED_LEGGINGS);
        // The divisor 4 matches the default damageNormalizationValue of 4.0. Managed pieces are
        // rounded, so 7.5 becomes 8, while the control truncates 2.5 to 2.
        hit(wearing(helmet, chestplate, leggings), 10.0f);
        assertEquals(8, helmet.method_7919());       // round(3 × 10/4)
        assertEquals(10, chestplate.method_7919());  // round(4 × 10/4)
        assertEquals(2, leggings.method_7919());     // (int) (10 / 4)
    }

    @Test
    void wearHasAFloorOfOneAndTheCoefficientAFloorOfItsMinimum() throws Exception {
        class_1799 helmet = new class_1799(class_1802.field_8743);
        hit(wearing(helmet, class_1799.field_8037, class_1799.field_8037), 1.0f);
        assertEquals(3, helmet.method_7919());       // coefficient raised from 0.25 to 1.0

        // The 0.5 minimum lifts the coefficient for a 1-point hit from 0.25 to 0.5, and 3 × 0.5 =
        // 1.5 rounds up to 2. The next loadConfig drops this key again, so the multiplier test
        // runs with the default minimum.
        loadConfig("damageCoefficientMin: 0.5");
        helmet = new class_1799(class_1802.field_8743);
        hit(wearing(helmet, class_1799.field_8037, class_1799.field_8037), 1.0f);
        assertEquals(2, helmet.method_7919());       // round(3 × 0.5)

        loadConfig("damageConsumptionMultiplier: 0.1");
        helmet = new class_1799(class_1802.field_8743);
        hit(wearing(helmet, class_1799.field_8037, class_1799.field_8037), 1.0f);
        assertEquals(1, helmet.method_7919());       // round(0.3) raised to 1
    }

    @Test
    void managedArmorStaysWornWhenBrokenWhileOtherItemsBreak() {
        // The helmet has 5 of 160 left and would lose 8; the leggings have 1 of 50 left and would
        // lose 2. The helmet's damage stops at 160 and it stays the same stack in the head slot,
        // whereas the leggings are used up. A second hit leaves the helmet at 160.
        class_1799 helmet = damaged(class_1802.field_8743, 155);
        class_1799 leggings = damaged(UNMANAGED_LEGGINGS, 49);
        class_3222 player = wearing(helmet, class_1799.field_8037, leggings);
        hit(player, 10.0f);
        assertSame(helmet, player.method_6118(class_1304.field_6169));
        assertFalse(helmet.method_7960());
        assertEquals(160, helmet.method_7919());
        assertTrue(DfasArmorHelper.isBroken(helmet));
        assertTrue(leggings.method_7960());

        hit(player, 10.0f);
        assertFalse(helmet.method_7960());
        assertEquals(160, helmet.method_7919());
    }

    @Test
    void brokenPiecesGiveNoProtection() {
        class_3222 whole = wearing(new class_1799(class_1802.field_8743), new class_1799(class_1802.field_8523), class_1799.field_8037);
        // Both results fit 10 × (1 − max(armor / 5, armor − 10 / 2) / 25): armor 8 gives 8.8 and
        // armor 6 gives 9.52, so the broken helmet adds no armor.
        assertEquals(8.8f, whole.method_6132(new class_1282(), 10.0f), 1e-4f);   // armor 8

        class_3222 broken = wearing(damaged(class_1802.field_8743, 160), new class_1799(class_1802.field_8523), class_1799.field_8037);
        assertEquals(9.52f, broken.method_6132(new class_1282(), 10.0f), 1e-4f);  // armor 6 of the chestplate
        // A source tagged class_8103.field_42241 is expected to pass through unreduced.
        assertEquals(10.0f, broken.method_6132(new class_1282(class_8103.field_42241), 10.0f), 1e-4f);
    }

    @Test
    void enchantmentRepairOfManagedArmorNeedsMending() {
        // The effect's value is −5 per level, and it changes a stack's damage by that amount, so
        // negative values repair.
        class_9719 repair = new class_9719(level -> -5.0f * level);
        class_1799 helmet = damaged(class_1802.field_8743, 20);
        class_1799 leggings = damaged(UNMANAGED_LEGGINGS, 20);
        class_3222 player = new class_3222(new class_3218());
        class_243 pos = new class_243(0, 0, 0);

        // Without mending, the managed helmet refuses the repair while the control heals by 5, and
        // a positive value still adds damage to the helmet. With mending on, level 2 repairs 10,
        // taking the helmet from 25 to 15.
        repair.method_60220(new class_3218(), 1, new class_9699(helmet), player, pos);
        assertEquals(20, helmet.method_7919());
        repair.method_60220(new class_3218(), 1, new class_9699(leggings), player, pos);
        assertEquals(15, leggings.method_7919());
        new class_9719(level -> 5.0f).method_60220(new class_3218(), 1, new class_9699(helmet), player, pos);
        assertEquals(25, helmet.method_7919());

        DfasConfig.get().enableMending = true;
        repair.method_60220(new class_3218(), 2, new class_9699(helmet), player, pos);
        assertEquals(15, helmet.method_7919());
    }

    @Test
    void armorQueriesAnswerForManagedAndOtherPieces() {
        class_1799 netheriteChest = new class_1799(class_1802.field_22028);
        class_1799 leggings = damaged(UNMANAGED_LEGGINGS, 50);
        assertTrue(DfasArmorHelper.isManagedChestplate(netheriteChest));
        assertFalse(DfasArmorHelper.isManagedHelmet(netheriteChest));
        assertTrue(DfasArmorHelper.isChestplate(netheriteChest));
        assertTrue(DfasArmorHelper.isHelmet(new class_1799(class_1802.field_8267)));
        assertEquals("netherite_chestplate", DfasArmorHelper.getArmorKey(netheriteChest));
        assertEquals("netherite", DfasArmorHelper.getArmorTier(netheriteChest));
        assertEquals(6, DfasArmorHelper.getArmorLevel(netheriteChest));
        assertEquals(1, DfasArmorHelper.getArmorLevel(new class_1799(class_1802.field_8862)));
        assertFalse(DfasArmorHelper.isCopperArmor(netheriteChest));
        // The control yields no key and level −1, and it is not reported broken even at 50 of 50
        // damage.
        assertNull(DfasArmorHelper.getArmorKey(leggings));
        assertEquals(-1, DfasArmorHelper.getArmorLevel(leggings));
        assertFalse(DfasArmorHelper.isBroken(leggings));
        assertFalse(DfasArmorHelper.isManagedArmor(class_1799.field_8037));
    }
}

/*
 * Checks the repair kit item from use to finish. A server-side use starts a timed repair of the
 * armor in the kit's own slot. When the duration runs out, the damage is repaired, the kit's
 * capacity drops by what was used, the player gains exhaustion, and an emptied kit leaves the
 * hand. Refusals come in a fixed order with messages. Also covered are the canRepair tier matrix,
 * the gold and diamond specializations, the bar and tooltip, the saved kit data, and each kit's
 * shipped model and texture.
 */
package com.caldebex.dfas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldebex.dfas.item.DfasDataComponentTypes;
import com.caldebex.dfas.item.RepairKitData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_7706;

import org.junit.jupiter.api.Test;

class RepairKitItemTest extends DfasTestSupport {

    /**
     * The kit goes in the main hand and the armor in the given slot, so a kit can be tried against
     * a slot it does not serve.
     */
    private static class_3222 wearing(class_1799 kit, class_1304 slot, class_1799 armor) {
        class_3222 player = new class_3222(new class_3218());
        player.setStackInHand(class_1268.MAIN_HAND, kit);
        player.equipStack(slot, armor);
        return player;
    }

    /**
     * Calls the held item's use on a new class_3218 world with the main hand. The refusal tests
     * compare the returned result.
     */
    private static class_1269 use(class_1657 player) {
        return player.method_5998(class_1268.MAIN_HAND).method_7909()
            .method_7836(new class_3218(), player, class_1268.MAIN_HAND);
    }

    /**
     * Reads the newest message, so it throws when none was sent. The silent refusal checks for an
     * empty list instead.
     */
    private static String lastMessage(class_1657 player) {
        return player.getMessages().get(player.getMessages().size() - 1).getString();
    }

    private static int remaining(class_1799 kit) {
        return ((RepairKitItem) kit.method_7909()).getRemainingCapacity(kit);
    }

    @Test
    void aWholeUseRepairsTheHelmetDrainsTheKitTiresThePlayerAndRemovesAnEmptiedKit() {
        // A default iron kit holds 160. The first use spends 100 and leaves 60. The second can
        // give only those 60, leaving the second helmet at 100 − 60 = 40 and the kit empty. Each
        // completed use adds 8.0 exhaustion.
        class_1799 kit = ((RepairKitItem) DfasItems.IRON_HELMET_KIT).createDefaultStack();
        class_1799 helmet = damaged(class_1802.field_8743, 100);
        class_3222 player = wearing(kit, class_1304.field_6169, helmet);

        assertEquals(class_1269.field_21466, use(player));
        // The repair lands only on the 70th tick, the default iron duration.
        for (int tick = 1; tick < 70; tick++) player.tick();
        assertEquals(100, helmet.method_7919());
        player.tick();
        assertEquals(0, helmet.method_7919());
        assertEquals(60, remaining(player.method_5998(class_1268.MAIN_HAND)));
        assertEquals(8.0f, player.method_7344().getExhaustion());

        class_1799 second = damaged(class_1802.field_8743, 100);
        player.equipStack(class_1304.field_6169, second);
        assertEquals(class_1269.field_21466, use(player));
        for (int tick = 0; tick < 70; tick++) player.tick();
        assertEquals(40, second.method_7919());
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_7960());
        assertEquals("The repair kit is used up", lastMessage(player));
        assertEquals(16.0f, player.method_7344().getExhaustion());
    }

    @Test
    void refusalsComeInTheirOrderEachWithItsMessage() {
        class_1799 kit = ((RepairKitItem) DfasItems.IRON_HELMET_KIT).createDefaultStack();

        // The flag is restored right after its check because the later helmet-kit refusals need it
        // on. The chest flag can stay off, since only one chest-kit use follows.
        DfasConfig.get().enableHelmetRepairKit = false;
        class_3222 player = wearing(kit, class_1304.field_6169, class_1799.field_8037);
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("This type of repair kit is disabled", lastMessage(player));
        DfasConfig.get().enableHelmetRepairKit = true;

        DfasConfig.get().enableChestRepairKit = false;
        player = wearing(((RepairKitItem) DfasItems.IRON_CHEST_KIT).createDefaultStack(),
            class_1304.field_6174, damaged(class_1802.field_8523, 10));
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("This type of repair kit is disabled", lastMessage(player));

        // A helmet kit looks only at the helmet slot, so damaged armor in the chest slot counts as
        // no armor.
        player = wearing(kit, class_1304.field_6174, damaged(class_1802.field_8523, 10));
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("No armor to repair in this slot", lastMessage(player));

        player = wearing(kit, class_1304.field_6169, new class_1799(class_1802.field_8620));
        assertEquals(class_1269.field_5814, use(player));
        assertTrue(player.getMessages().isEmpty());

        player = wearing(kit, class_1304.field_6169, new class_1799(class_1802.field_8862));
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("This kit's tier is too low for this armor", lastMessage(player));

        // With 0 remaining, an undamaged piece is reported as not damaged before emptiness is
        // checked. Once the piece is damaged, the empty message follows and no use is started.
        class_1799 emptyKit = kit.method_7972();
        emptyKit.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, new RepairKitData(0, 160));
        player = wearing(emptyKit, class_1304.field_6169, new class_1799(class_1802.field_8743));
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("This armor is not damaged", lastMessage(player));

        player.equipStack(class_1304.field_6169, damaged(class_1802.field_8743, 5));
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("This repair kit is empty", lastMessage(player));
        assertEquals(0, player.getItemUseTimeLeft());

        // On a world built with true, the same empty kit is accepted and starts the full 70-tick
        // use, unlike on the server worlds above.
        class_1657 client = new class_1657(new class_1937(true));
        client.setStackInHand(class_1268.MAIN_HAND, emptyKit);
        assertEquals(class_1269.field_21466, emptyKit.method_7909().method_7836(new class_1937(true), client, class_1268.MAIN_HAND));
        assertEquals(70, client.getItemUseTimeLeft());
    }

    @Test
    void canRepairFollowsTheKitByArmorMatrix() {
        // With the last argument true, the pairs follow a per-tier matrix and an unknown tier is
        // refused. With it false, every pair passes, even an empty stack.
        assertFalse(DfasArmorHelper.canRepair("iron", new class_1799(class_1802.field_8862), true));
        assertTrue(DfasArmorHelper.canRepair("iron", new class_1799(class_1802.field_8283), true));
        assertTrue(DfasArmorHelper.canRepair("gold", new class_1799(class_1802.field_8523), true));
        assertFalse(DfasArmorHelper.canRepair("copper", new class_1799(class_1802.field_8743), true));
        assertTrue(DfasArmorHelper.canRepair("copper", new class_1799(class_1802.field_8267), true));
        assertTrue(DfasArmorHelper.canRepair("diamond", new class_1799(class_1802.field_8805), true));
        assertFalse(DfasArmorHelper.canRepair("diamond", new class_1799(class_1802.field_22027), true));
        assertTrue(DfasArmorHelper.canRepair("netherite", new class_1799(class_1802.field_22028), true));
        assertFalse(DfasArmorHelper.canRepair("wood", new class_1799(class_1802.field_8267), true));
        assertTrue(DfasArmorHelper.canRepair("copper", new class_1799(class_1802.field_22027), false));
        assertTrue(DfasArmorHelper.canRepair("copper", class_1799.field_8037, false));
    }

    @Test
    void diamondKitsUseLessAndGoldKitsFinishSooner() {
        // The diamond kit repairs all 101 damage in 55 ticks for 81 capacity, which fits 101 /
        // 1.25 = 80.8 rounded up, out of its default 210. The gold kit takes 48 ticks and spends
        // exactly the 30 it repairs, out of 170.
        class_1799 kit = ((RepairKitItem) DfasItems.DIAMOND_HELMET_KIT).createDefaultStack();
        class_1799 helmet = damaged(class_1802.field_8805, 101);
        class_3222 player = wearing(kit, class_1304.field_6169, helmet);
        use(player);
        for (int tick = 0; tick < 55; tick++) player.tick();
        assertEquals(0, helmet.method_7919());
        assertEquals(210 - 81, remaining(player.method_5998(class_1268.MAIN_HAND)));

        kit = ((RepairKitItem) DfasItems.GOLD_CHEST_KIT).createDefaultStack();
        class_1799 chestplate = damaged(class_1802.field_8678, 30);
        player = wearing(kit, class_1304.field_6174, chestplate);
        use(player);
        assertEquals(48, player.getItemUseTimeLeft());
        for (int tick = 0; tick < 48; tick++) player.tick();
        assertEquals(0, chestplate.method_7919());
        assertEquals(170 - 30, remaining(player.method_5998(class_1268.MAIN_HAND)));
    }

    @Test
    void barAndTooltipShowTheRemainingCapacity() {
        class_1799 kit = ((RepairKitItem) DfasItems.COPPER_HELMET_KIT).createDefaultStack();
        RepairKitItem item = (RepairKitItem) kit.method_7909();
        // A full default kit shows no bar. At 72 of 145, the bar shows 6 steps (13 × 72 / 145 ≈
        // 6.46) in the colour 0xB87333.
        assertFalse(item.method_31567(kit));

        kit.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, new RepairKitData(72, 145));
        assertTrue(item.method_31567(kit));
        assertEquals(6, item.method_31569(kit));
        assertEquals(0xB87333, item.method_31571(kit));

        List<class_2561> lines = new ArrayList<>();
        // The tooltip is built with null for every argument but the stack and the line sink, so it
        // must depend on the stack alone.
        item.method_67187(kit, null, null, lines::add, null);
        assertEquals("Capacity: 72 / 145", lines.get(0).getString());
        assertEquals(class_124.field_1080, ((class_5250) lines.get(0)).getFormatting());
        assertEquals("Copper tier", lines.get(1).getString());
        assertEquals(class_124.field_1054, ((class_5250) lines.get(1)).getFormatting());
    }

    @Test
    void kitDataIsSavedUnderItsFieldNamesAndReadBack() {
        // Encoding goes through the registered component type's codec and decoding through
        // RepairKitData.CODEC directly, so both must use the field names remaining and
        // max_capacity.
        JsonObject saved = DfasDataComponentTypes.REPAIR_KIT_DATA.codec().encode(new RepairKitData(72, 145)).getAsJsonObject();
        assertEquals(72, saved.get("remaining").getAsInt());
        assertEquals(145, saved.get("max_capacity").getAsInt());
        assertEquals(new RepairKitData(72, 145), RepairKitData.CODEC.decode(saved));
    }

    @Test
    void everyKitsSpriteIdNamesItsShippedModelAndTexture() throws Exception {
        ClassLoader resources = getClass().getClassLoader();
        // The cast requires the tab to hold only kits. Each sprite path must name a model whose
        // layer0 is that sprite id, plus a PNG, and each name must be translated rather than a raw
        // item. key.
        for (class_1799 stack : class_7706.entriesOf(class_7706.field_40202)) {
            RepairKitItem item = (RepairKitItem) stack.method_7909();
            String path = item.getSpriteId().path();
            try (InputStreamReader model = new InputStreamReader(
                    resources.getResourceAsStream("assets/dfas/models/" + path + ".json"))) {
                assertEquals(item.getSpriteId().toString(), JsonParser.parseReader(model)
                    .getAsJsonObject().getAsJsonObject("textures").get("layer0").getAsString());
            }
            assertNotNull(resources.getResource("assets/dfas/textures/" + path + ".png"), path);
            assertFalse(item.getName().getString().startsWith("item."), path);
        }
    }
}

/*
 * Checks how the anvil handler class_1706 and the grindstone handler class_3803 treat repair kits
 * and the armor the mod manages. A partly used iron helmet kit is refilled on the anvil from
 * field_8620 ingots, at the configured level cost and ingot count. Two damaged managed pieces
 * combine on either block only once enableVanillaRepair is set. The anvil is driven through
 * accessors to its input and output inventories and its level-cost property.
 */
package com.caldebex.dfas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldebex.dfas.item.DfasDataComponentTypes;
import com.caldebex.dfas.item.RepairKitData;
import com.caldebex.dfas.mixin.AnvilScreenHandlerAccessor;
import com.caldebex.dfas.mixin.ForgingScreenHandlerAccessor;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3803;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class AnvilGrindstoneTest extends DfasTestSupport {

    /**
     * Builds a default iron helmet kit and overwrites its kit data so that it holds remaining out
     * of a capacity of 160.
     */
    private static class_1799 kit(int remaining) {
        class_1799 kit = ((RepairKitItem) DfasItems.IRON_HELMET_KIT).createDefaultStack();
        kit.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, new RepairKitData(remaining, 160));
        return kit;
    }

    /** The anvil's output for these inputs and rename text. */
    private static class_1799 anvil(class_1706 anvil, class_1799 left, class_1799 right, String name) {
        // Slot 0 takes the item being changed and slot 1 the material. The rename is set after
        // both, and the output slot is read last, so the returned stack is whatever the handler
        // holds after all three inputs.
        ForgingScreenHandlerAccessor slots = (ForgingScreenHandlerAccessor) anvil;
        slots.dfas$getInput().method_5447(0, left);
        slots.dfas$getInput().method_5447(1, right);
        anvil.setNewItemName(name);
        return slots.dfas$getOutput().method_5438(0);
    }

    @Test
    void anIronIngotRefillsAKitRenamedAtTheConfiguredLevelCost() {
        DfasConfig.get().repairKitRepairExpLevel = 3;
        class_1706 handler = new class_1706();
        class_1799 kit = kit(80);
        class_1799 ingots = new class_1799(class_1802.field_8620, 5);
        // A half-full kit of 80/160 plus five ingots should give a full 160/160 copy named Spare
        // at level cost 3. The kit left in the input slot still reports 80.
        class_1799 result = anvil(handler, kit, ingots, "Spare");
        assertEquals(new RepairKitData(160, 160), result.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA));
        assertEquals("Spare", result.method_58694(class_9334.field_49631).getString());
        assertEquals(3, ((AnvilScreenHandlerAccessor) handler).dfas$getLevelCostProperty().get());
        assertEquals(80, ((RepairKitItem) kit.method_7909()).getRemainingCapacity(kit));

        // The same handler and stacks, now priced at 2 ingots, so taking the output should leave 5
        // − 2 = 3 in the right slot.
        DfasConfig.get().repairKitRepairIronCost = 2;
        anvil(handler, kit, ingots, "");
        handler.takeOutput();
        class_1799 right = ((ForgingScreenHandlerAccessor) handler).dfas$getInput().method_5438(1);
        assertEquals(3, right.method_7947());        // only the configured cost is used up
    }

    @Test
    void aFullKitOrAnotherRightHandItemGivesNoOutput() {
        assertTrue(anvil(new class_1706(), kit(160), new class_1799(class_1802.field_8620), "").method_7960());
        assertTrue(anvil(new class_1706(), kit(80), new class_1799(class_1802.field_8743), "").method_7960());
        assertTrue(anvil(new class_1706(), kit(80), class_1799.field_8037, "").method_7960());
    }

    @Test
    void theAnvilRepairsManagedArmorOnlyWithVanillaRepairOn() {
        class_1799 left = damaged(class_1802.field_8743, 100);
        class_1799 right = damaged(class_1802.field_8743, 100);
        assertTrue(anvil(new class_1706(), left, right, "").method_7960());

        DfasConfig.get().enableVanillaRepair = true;
        // The expected 40 equals 160 − (60 + 60), the two stacks' remaining durability added with
        // nothing extra.
        assertEquals(40, anvil(new class_1706(), left, right, "").method_7919());
    }

    @Test
    void theGrindstoneCombinesManagedArmorOnlyWithVanillaRepairOn() {
        class_3803 grindstone = new class_3803();
        class_1799 helmet = damaged(class_1802.field_8743, 100);
        assertTrue(grindstone.getResult(helmet, damaged(class_1802.field_8743, 100)).method_7960());
        assertTrue(grindstone.getResult(class_1799.field_8037, helmet).method_7960());

        DfasConfig.get().enableVanillaRepair = true;
        assertEquals(40, grindstone.getResult(helmet, damaged(class_1802.field_8743, 100)).method_7919());
    }
}

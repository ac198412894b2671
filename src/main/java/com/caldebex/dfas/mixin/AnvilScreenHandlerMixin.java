package com.caldebex.dfas.mixin;

import com.caldebex.dfas.DfasArmorHelper;
import com.caldebex.dfas.DfasConfig;
import com.caldebex.dfas.RepairKitItem;
import com.caldebex.dfas.item.DfasDataComponentTypes;
import com.caldebex.dfas.item.RepairKitData;

import net.minecraft.class_1263;
import net.minecraft.class_1706;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerMixin {

    /**
     * Override the anvil output slot logic for:
     * 1. Repair kit (left) + iron ingot (right) → restore capacity, keep item + rename
     * 2. DFAS armor (left) → clear output when vanilla repair is disabled
     * 3. DFAS armor (right) → clear output when vanilla repair is disabled
     */
    @Inject(method = "method_24928", at = @At("HEAD"), cancellable = true)
    private void dfas$handleAnvilLogic(CallbackInfo ci) {
        DfasConfig cfg = DfasConfig.get();

        class_1706 self = (class_1706) (Object) this;
        class_1263 input = ((ForgingScreenHandlerAccessor) self).dfas$getInput();
        class_1731 output = ((ForgingScreenHandlerAccessor) self).dfas$getOutput();

        // Without both inventories the vanilla logic runs unchanged.
        if (input == null || output == null) return;

        class_1799 first = input.method_5438(0);   // left slot
        class_1799 second = input.method_5438(1);  // right slot

        // ── Case 1: Repair kit on left, iron ingot on right ────────────
        if (!first.method_7960() && first.method_7909() instanceof RepairKitItem kitItem) {
            // Any other right-hand item, including an empty slot, goes to the else branch and
            // produces no output.
            if (second.method_7909() == class_1802.field_8620) {
                // Read current data from component
                RepairKitData currentData = first.method_58694(DfasDataComponentTypes.REPAIR_KIT_DATA);
                // A kit without the component is left to vanilla handling.
                if (currentData == null) return;

                int maxCap = kitItem.getMaxCapacity();

                // The maximum comes from the item, not from the stored maxCapacity, so the refill
                // always uses the item's value.
                if (currentData.remaining() >= maxCap) {
                    // Already full — clear output
                    output.method_5447(0, class_1799.field_8037);
                    ci.cancel();
                    return;
                }

                // Build the output: copy item, set full capacity, preserve rename
                class_1799 result = first.method_7972();
                result.method_57379(DfasDataComponentTypes.REPAIR_KIT_DATA, RepairKitData.full(maxCap));

                // Preserve custom name if the anvil had a rename set
                AnvilScreenHandlerAccessor accessor = (AnvilScreenHandlerAccessor) self;
                String newItemName = accessor.dfas$getNewItemName();
                // Empty rename text is skipped so the existing name is kept.
                if (newItemName != null && !newItemName.isEmpty()) {
                    result.method_57379(class_9334.field_49631, class_2561.method_43470(newItemName));
                }

                output.method_5447(0, result);

                // Set level cost
                // The cost is a fixed config value, however much capacity was missing.
                accessor.dfas$getLevelCostProperty().method_17404(cfg.repairKitRepairExpLevel);
                // Taking the output removes this many ingots from the right stack, not all of it.
                accessor.dfas$setRepairItemUsage(cfg.repairKitRepairIronCost);

                // Cancelling stops the vanilla calculation from overwriting this result.
                ci.cancel();
                return;
            } else {
                // Repair kit but not iron ingot — no output
                output.method_5447(0, class_1799.field_8037);
                ci.cancel();
                return;
            }
        }

        // ── Case 2: DFAS armor on left ─────────────────────────────────
        if (!first.method_7960() && DfasArmorHelper.isManagedArmor(first)) {
            if (!cfg.enableVanillaRepair) {
                // Clear output so the anvil produces nothing for this armor.
                output.method_5447(0, class_1799.field_8037);
                ci.cancel();
                return;
            }
            // With vanilla repair enabled, vanilla computes the output as usual.
            return;
        }

        // ── Case 3: DFAS armor on right ────────────────────────────────
        if (!second.method_7960() && DfasArmorHelper.isManagedArmor(second)) {
            if (!cfg.enableVanillaRepair) {
                output.method_5447(0, class_1799.field_8037);
                ci.cancel();
                return;
            }
        }
    }
}

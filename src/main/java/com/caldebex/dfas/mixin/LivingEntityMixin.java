/*
 * Replaces how a living entity's armor wears from a hit and, when a broken DFAS piece is worn,
 * recomputes the damage left after armor. Managed pieces take a configured, damage-scaled wear,
 * and others take a quarter of the hit. The vanilla wear method is cancelled for every positive
 * hit. The protection hook reruns the armor formula with totals that leave broken pieces out.
 */
package com.caldebex.dfas.mixin;

import com.caldebex.dfas.DfasArmorHelper;
import com.caldebex.dfas.DfasConfig;

import net.minecraft.class_10192;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Custom armor damage consumption.
     * Other armor: `max(1, damage / 4)`.
     * DFAS: `max(1, round(baseConsume * max(minCoeff, damage / normalizationValue) * multiplier))`
     */
    @Inject(method = "method_57292", at = @At("HEAD"), cancellable = true)
    private void dfas$customArmorDamage(class_1282 source, float amount,
                                         class_1304[] slots, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object) this;
        // Non-positive hits return before the cancel, so the vanilla method runs unchanged.
        if (amount <= 0.0F) return;

        DfasConfig cfg = DfasConfig.get();
        // Shared by all non-managed slots; e.g. a hit of 10 gives 2.5, cast to 2, and a hit of 2
        // gives the floor of 1.
        int vanillaDamage = (int) Math.max(1.0F, amount / 4.0F);

        for (class_1304 equipmentSlot : slots) {
            class_1799 itemStack = self.method_6118(equipmentSlot);

            // Broken managed pieces, and ones without an armor key, take no wear from this hit.
            if (DfasArmorHelper.isManagedArmor(itemStack)) {
                // ── DFAS-managed armor ────────────────────────────────
                if (DfasArmorHelper.isBroken(itemStack)) continue;

                String armorKey = DfasArmorHelper.getArmorKey(itemStack);
                if (armorKey == null) continue;

                int baseConsumption = cfg.getBaseConsumption(armorKey);

                // E.g. with base 2, normalization 10, minimum 0.5 and multiplier 1, a hit of 3
                // gives 0.3, raised to 0.5, so 2 × 0.5 = 1; a hit of 25 gives 2.5 and a wear of 5.
                float normalizedDamage = amount / cfg.damageNormalizationValue;
                float coefficient = Math.max(cfg.damageCoefficientMin, normalizedDamage);

                // The floor of 1 keeps a hit from costing nothing after rounding.
                int customDamage = Math.max(1, Math.round(
                    baseConsumption * coefficient * cfg.damageConsumptionMultiplier));

                itemStack.method_7970(customDamage, self, equipmentSlot);
            } else {
                // ── Non-managed armor (plain vanilla) ─────────────────
                class_10192 equippableComponent =
                    itemStack.method_58694(class_9334.field_54196);
                // Wear applies only when the stack has an equippable component with its flag set
                // and passes both stack checks, the second against the damage source.
                if (equippableComponent != null && equippableComponent.comp_3214()
                        && itemStack.method_7963()
                        && itemStack.method_58407(source)) {
                    itemStack.method_7970(vanillaDamage, self, equipmentSlot);
                }
            }
        }

        // Skipped pieces therefore take nothing, since vanilla wear never runs after this.
        ci.cancel();
    }

    /**
     * Broken DFAS-managed armor provides 0 defense and 0 toughness.
     * Setups without broken DFAS armor, and damage that bypasses armor, remain untouched.
     */
    @Inject(method = "method_6132", at = @At("RETURN"), cancellable = true)
    private void dfas$brokenArmorNoProtection(class_1282 source, float amount,
                                               CallbackInfoReturnable<Float> cir) {
        // Damage that bypasses armor keeps the vanilla result, which no armor reduced.
        if (source.method_48789(class_8103.field_42241)) return;
        class_1309 self = (class_1309)(Object) this;

        // Any slot counts, hands included; with no broken managed item the vanilla result stands.
        boolean hasBrokenManaged = false;
        for (class_1304 slot : class_1304.values()) {
            if (DfasArmorHelper.isBroken(self.method_6118(slot))) {
                hasBrokenManaged = true;
                break;
            }
        }
        if (!hasBrokenManaged) return;

        double totalArmor = 0.0;
        double totalToughness = 0.0;
        // Sums armor and toughness from the attribute components of every equipped item that is
        // not broken, so broken pieces contribute nothing, counting each modifier only in the slot
        // it names, so armor held in a hand gives none.
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = self.method_6118(slot);
            if (stack.method_7960() || DfasArmorHelper.isBroken(stack)) continue;

            class_9285 attrComp = stack.method_58694(class_9334.field_49636);
            if (attrComp == null) continue;

            for (class_9285.class_9287 entry :
                    attrComp.comp_2393()) {
                if (!entry.comp_2397().method_57286(slot)) continue;
                if (entry.comp_2395() == class_5134.field_23724) {
                    // Modifier amounts are added as they are, e.g. pieces giving 3 and 5 armor
                    // total 8.
                    totalArmor += entry.comp_2396().comp_2449();
                } else if (entry.comp_2395() == class_5134.field_23725) {
                    totalToughness += entry.comp_2396().comp_2449();
                }
            }
        }

        float armorFloat = (float) totalArmor;
        float toughnessFloat = (float) totalToughness;
        // The cap of 20 limits the cut to 80 percent once divided by 25 below.
        float reduction = Math.min(20.0F, Math.max(
            armorFloat / 5.0F,
            armorFloat - amount / (2.0F + toughnessFloat / 4.0F)));
        // E.g. armor 8, toughness 0, hit 10 gives max(1.6, 8 − 5) = 3, so 10 × 0.88 = 8.8; armor 0
        // gives reduction 0 and the full hit. The vanilla return value is discarded, not reduced
        // further.
        float newResult = amount * (1.0F - reduction / 25.0F);
        cir.setReturnValue(newResult);
    }
}

package com.caldebex.dfas.mixin;

import com.caldebex.dfas.DfasArmorHelper;
import com.caldebex.dfas.DfasConfig;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9719;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts enchantment-driven durability restoration on DFAS-managed armor
 * when mending is disabled in the config.
 */
@Mixin(class_9719.class)
public abstract class ChangeItemDamageEnchantmentEffectMixin {

    /**
     * Cancel the effect when mending is disabled, the target item is a
     * DFAS-managed piece of armor and the effect would repair it
     * (a negative damage change).
     */
    @Inject(method = "method_60220", at = @At("HEAD"), cancellable = true)
    private void dfas$blockMendingRepair(class_3218 world, int level, class_9699 context,
                                          class_1297 user, class_243 pos, CallbackInfo ci) {
        DfasConfig cfg = DfasConfig.get();
        if (cfg.enableMending) return;  // mending allowed → don't interfere

        class_1799 stack = context.comp_2682();
        // Stacks lacking either of these two components are left alone.
        if (!stack.method_57826(class_9334.field_50072)
                || !stack.method_57826(class_9334.field_49629))
            return;

        // The effect's amount at this enchantment level, truncated to int, so -0.5 becomes 0 and
        // is not blocked.
        int amount = (int) ((class_9719)(Object) this).comp_2716().method_60188(level);

        // Positive amounts, which add wear, still apply to managed armor; only repairs are
        // cancelled.
        if (amount < 0 && DfasArmorHelper.isManagedArmor(stack)) {
            // Negative damage change means a repair; cancel it.
            ci.cancel();
        }
    }
}

/*
 * Two hooks on item stacks for DFAS-managed armor. The first replaces the max damage result with a
 * configured durability when one is set. The second stops the stack damage method right after the
 * new damage is written, once that damage reaches the max. The second hook reads max damage
 * through the first, so both use the configured value.
 */
package com.caldebex.dfas.mixin;

import com.caldebex.dfas.DfasArmorHelper;
import com.caldebex.dfas.DfasConfig;

import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {

    @Shadow
    public abstract class_1792 method_7909();

    /**
     * Override max damage with the configured durability for the armor key.
     */
    @Inject(method = "method_7936", at = @At("RETURN"), cancellable = true)
    private void dfas$overrideMaxDamage(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799)(Object) this;
        String armorKey = DfasArmorHelper.getArmorKey(self);
        // Stacks without an armor key keep the vanilla max damage.
        if (armorKey == null) return;

        int override = DfasConfig.get().getArmorMaxDurability(armorKey);
        // Only a positive configured value replaces the result; zero or less keeps vanilla.
        if (override > 0) {
            cir.setReturnValue(override);
        }
    }

    /**
     * Prevent DFAS-managed armor from breaking: once its damage reaches
     * the max damage, the vanilla break handling is skipped.
     */
    @Inject(method = "method_61652", at = @At(
        value = "INVOKE",
        target = "Lnet/minecraft/class_1799;method_7974(I)V",
        shift = At.Shift.AFTER),
        cancellable = true)
    private void dfas$preventArmorBreak(int damage, class_3222 player,
                                         Consumer<class_1792> breakCallback, CallbackInfo ci) {
        class_1799 self = (class_1799)(Object) this;
        // E.g. with a configured max of 300, damage 300 cancels the rest of the method and 299
        // lets it continue.
        if (DfasArmorHelper.isManagedArmor(self) && self.method_7919() >= self.method_7936()) {
            ci.cancel();
        }
    }
}

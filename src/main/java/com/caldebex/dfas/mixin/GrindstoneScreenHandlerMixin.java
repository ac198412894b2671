package com.caldebex.dfas.mixin;

import com.caldebex.dfas.DfasArmorHelper;
import com.caldebex.dfas.DfasConfig;

import net.minecraft.class_1799;
import net.minecraft.class_3803;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevent the Grindstone from combining / repairing DFAS-managed armor
 * when vanilla repair is disabled.  Returning ItemStack.EMPTY from
 * method_58070 ensures no combined output is produced when a DFAS armor
 * piece is one of the two inputs.
 */
@Mixin(class_3803.class)
public abstract class GrindstoneScreenHandlerMixin {

    @Inject(method = "method_58070", at = @At("HEAD"), cancellable = true)
    private void dfas$blockGrindstoneRepair(class_1799 firstInput, class_1799 secondInput,
                                             CallbackInfoReturnable<class_1799> cir) {
        DfasConfig cfg = DfasConfig.get();
        // With vanilla repair enabled, the grindstone behaves as usual.
        if (cfg.enableVanillaRepair) return;

        // Managed armor in either input is enough; pairs without managed armor keep the vanilla
        // result.
        if (DfasArmorHelper.isManagedArmor(firstInput) || DfasArmorHelper.isManagedArmor(secondInput)) {
            // Setting a return value also cancels the original method, so no combined stack is
            // built.
            cir.setReturnValue(class_1799.field_8037);
        }
    }
}

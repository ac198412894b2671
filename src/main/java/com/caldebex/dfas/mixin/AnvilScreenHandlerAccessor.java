package com.caldebex.dfas.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the anvil's level cost property, pending rename text and repair item usage, which the
 * repair kit output needs.
 */
@Mixin(class_1706.class)
public interface AnvilScreenHandlerAccessor {
    @Accessor("field_7770")
    class_3915 dfas$getLevelCostProperty();

    @Accessor("field_7774")
    String dfas$getNewItemName();

    /** How many items taking the output removes from the right slot. */
    @Accessor("field_7776")
    void dfas$setRepairItemUsage(int repairItemUsage);
}

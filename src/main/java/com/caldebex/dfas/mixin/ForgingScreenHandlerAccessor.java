package com.caldebex.dfas.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1731;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor to read input/output slots of forging screen handlers such as the anvil.
 */
@Mixin(class_4861.class)
public interface ForgingScreenHandlerAccessor {
    /**
     * Input inventory: slot 0 is the left item and slot 1 the right item, as the anvil mixin reads
     * them.
     */
    @Accessor("field_22480")
    class_1263 dfas$getInput();

    /**
     * Result inventory; slot 0 holds the output shown to the player.
     */
    @Accessor("field_22479")
    class_1731 dfas$getOutput();
}

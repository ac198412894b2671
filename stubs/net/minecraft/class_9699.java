// Stand-in for Minecraft's EnchantmentEffectContext: the stack an effect acts on.
package net.minecraft;

public record class_9699(class_1799 comp_2682) {}

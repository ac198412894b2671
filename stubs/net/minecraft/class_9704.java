// Stand-in for Minecraft's EnchantmentLevelBasedValue: a value for each enchantment level.
package net.minecraft;

@FunctionalInterface
public interface class_9704 {
    float method_60188(int level);
}

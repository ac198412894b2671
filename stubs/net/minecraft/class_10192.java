// Stand-in for Minecraft's EquippableComponent: the slot an item is worn in, and whether it wears
// when its wearer is hurt.
package net.minecraft;

public record class_10192(class_1304 comp_3174, boolean comp_3214) {}

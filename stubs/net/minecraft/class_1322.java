// Stand-in for Minecraft's EntityAttributeModifier: the value it adds to an attribute.
package net.minecraft;

public record class_1322(double comp_2449) {}

// Stand-in for Minecraft's TooltipType, which the mod passes through.
package net.minecraft;

public interface class_1836 {}

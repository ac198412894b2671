// Stand-in for Minecraft's TooltipDisplayComponent, which the mod passes through.
package net.minecraft;

public final class class_10712 {}

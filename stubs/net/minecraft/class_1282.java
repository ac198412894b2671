// Stand-in for Minecraft's DamageSource, which the mod passes through.
package net.minecraft;

public class class_1282 {}

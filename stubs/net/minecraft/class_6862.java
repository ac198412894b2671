// Stand-in for Minecraft's TagKey, named by its id.
package net.minecraft;

public record class_6862(String id) {}

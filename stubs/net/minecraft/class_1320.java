// Stand-in for Minecraft's EntityAttribute, named by its id.
package net.minecraft;

public record class_1320(String id) {}

// Stand-in for Minecraft's Formatting: GRAY and YELLOW.
package net.minecraft;

public enum class_124 {
    field_1080, field_1054
}

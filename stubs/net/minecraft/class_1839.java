// Stand-in for Minecraft's UseAction: NONE, and BOW.
package net.minecraft;

public enum class_1839 {
    NONE, field_8953
}

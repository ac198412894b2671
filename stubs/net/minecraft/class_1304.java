// Stand-in for Minecraft's EquipmentSlot.
package net.minecraft;

public enum class_1304 {
    MAINHAND, OFFHAND, FEET, LEGS, field_6174, field_6169
}

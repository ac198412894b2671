// Stand-in for Minecraft's ActionResult: FAIL and CONSUME.
package net.minecraft;

public enum class_1269 {
    field_5814, field_21466
}

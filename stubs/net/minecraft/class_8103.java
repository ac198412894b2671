// Stand-in for Minecraft's DamageTypeTags: the tag of damage that armor does not reduce.
package net.minecraft;

public final class class_8103 {
    public static final class_6862 field_42241 = new class_6862("bypasses_armor");

    private class_8103() {}
}

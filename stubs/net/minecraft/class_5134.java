// Stand-in for Minecraft's EntityAttributes: the armor attributes.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23724 = new class_1320("armor");
    public static final class_1320 field_23725 = new class_1320("armor_toughness");

    private class_5134() {}
}

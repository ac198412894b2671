// Stand-in for Minecraft's Items: the iron ingot and the twelve armor pieces the mod manages, with
// the game's durability, armor and toughness.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8620 = new class_1792(new class_1792.class_1793());

    public static final class_1792 field_8267 = armor(class_1304.field_6169, 55, 1, 0);
    public static final class_1792 field_8862 = armor(class_1304.field_6169, 77, 2, 0);
    public static final class_1792 field_8283 = armor(class_1304.field_6169, 165, 2, 0);
    public static final class_1792 field_8743 = armor(class_1304.field_6169, 165, 2, 0);
    public static final class_1792 field_8805 = armor(class_1304.field_6169, 363, 3, 2);
    public static final class_1792 field_22027 = armor(class_1304.field_6169, 407, 3, 3);

    public static final class_1792 field_8577 = armor(class_1304.field_6174, 80, 3, 0);
    public static final class_1792 field_8678 = armor(class_1304.field_6174, 112, 5, 0);
    public static final class_1792 field_8873 = armor(class_1304.field_6174, 240, 5, 0);
    public static final class_1792 field_8523 = armor(class_1304.field_6174, 240, 6, 0);
    public static final class_1792 field_8058 = armor(class_1304.field_6174, 528, 8, 2);
    public static final class_1792 field_22028 = armor(class_1304.field_6174, 592, 8, 3);

    private class_1802() {}

    /**
     * Unlike the game's armor, each piece here has no enchantability, repair ingredient or equip
     * sound, and the netherite pieces get no knockback resistance modifier.
     */
    private static class_1792 armor(class_1304 slot, int durability, double armor, double toughness) {
        class_9274 group = slot == class_1304.field_6169 ? class_9274.HEAD : class_9274.CHEST;
        return new class_1792(new class_1792.class_1793()
            .method_7889(1)
            .method_57349(class_9334.field_50072, durability)
            .method_57349(class_9334.field_49629, 0)
            .method_57349(class_9334.field_54196, new class_10192(slot, true))
            .method_57349(class_9334.field_49636, new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23724, new class_1322(armor), group),
                new class_9285.class_9287(class_5134.field_23725, new class_1322(toughness), group)))));
    }
}

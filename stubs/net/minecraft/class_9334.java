// Stand-in for Minecraft's DataComponentTypes: the vanilla component types the mod reads.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
    public static final class_9331<Integer> field_49629 = class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880();
    public static final class_9331<Integer> field_50072 = class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880();
    /**
     * These types get no codec, so codec() gives null in this stub, unlike Minecraft, where text
     * and attribute-modifier components have saving codecs.
     */
    public static final class_9331<class_2561> field_49631 = class_9331.<class_2561>method_57873().method_57880();
    public static final class_9331<class_9285> field_49636 = class_9331.<class_9285>method_57873().method_57880();
    public static final class_9331<class_10192> field_54196 = class_9331.<class_10192>method_57873().method_57880();

    private class_9334() {}
}

// Stand-in for Minecraft's LivingEntity: what it holds and wears, the timed use of the item in a
// hand, and the damage path through its armor.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        equipStack(hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND, stack);
    }

    /** Starts using the hand's item, for as many ticks as the item's method_7881 gives. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public int getItemUseTimeLeft() {
        return activeHand != null ? itemUseTimeLeft : 0;
    }

    /** One game tick: on the last tick of a use the item finishes it, and what it gives back goes into the hand. */
    public void tick() {
        if (activeHand == null || --itemUseTimeLeft > 0) return;
        class_1268 hand = activeHand;
        activeHand = null;
        class_1799 stack = method_5998(hand);
        setStackInHand(hand, stack.method_7909().method_7861(stack, world, this));
    }

    /** Wears each listed piece that wears when hurt by max(1, amount / 4). */
    public void method_57292(class_1282 source, float amount, class_1304... slots) {
        if (amount <= 0.0F) return;
        int damage = (int) Math.max(1.0F, amount / 4.0F);
        for (class_1304 slot : slots) {
            class_1799 stack = method_6118(slot);
            class_10192 equippable = stack.method_58694(class_9334.field_54196);
            if (equippable != null && equippable.comp_3214() && stack.method_7963() && stack.method_58407(source)) {
                stack.method_7970(damage, this, slot);
            }
        }
    }

    /**
     * Unless the damage bypasses armor, wears the armor, then gives the damage left after the armor
     * and toughness of all that is worn in the slots its modifiers name.
     */
    public float method_6132(class_1282 source, float amount) {
        if (source.method_48789(class_8103.field_42241)) return amount;
        method_57292(source, amount, class_1304.field_6169, class_1304.field_6174, class_1304.LEGS, class_1304.FEET);
        float armor = 0.0F;
        float toughness = 0.0F;
        for (Map.Entry<class_1304, class_1799> worn : equipment.entrySet()) {
            class_9285 modifiers = worn.getValue().method_58694(class_9334.field_49636);
            if (modifiers == null) continue;
            for (class_9285.class_9287 entry : modifiers.comp_2393()) {
                if (!entry.comp_2397().method_57286(worn.getKey())) continue;
                if (entry.comp_2395() == class_5134.field_23724) armor += entry.comp_2396().comp_2449();
                if (entry.comp_2395() == class_5134.field_23725) toughness += entry.comp_2396().comp_2449();
            }
        }
        float reduction = Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F)));
        return amount * (1.0F - reduction / 25.0F);
    }
}

// Stand-in for Minecraft's ItemStack: an item, a count and the stack's own components, which start
// as the item's defaults; its damage, and the wear that breaks it at its maximum damage.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> void method_57379(class_9331<T> type, T value) {
        components.put(type, value);
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    public int method_7919() {
        Integer damage = method_58694(class_9334.field_49629);
        return damage != null ? damage : 0;
    }

    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936())));
    }

    public int method_7936() {
        Integer maxDamage = method_58694(class_9334.field_50072);
        return maxDamage != null ? maxDamage : 0;
    }

    public boolean method_7963() {
        return method_57826(class_9334.field_50072) && method_57826(class_9334.field_49629);
    }

    /** Wears a damageable stack by amount, on behalf of the entity wearing it in slot. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963()) return;
        // The game only shows the break to players; the stack itself is emptied by method_61652.
        method_61652(method_7919() + amount, entity instanceof class_3222 player ? player : null, brokenItem -> {});
    }

    public void method_61652(int damage, class_3222 player, Consumer<class_1792> breakCallback) {
        method_7974(damage);
        if (damage >= method_7936()) {
            class_1792 brokenItem = item;
            count = 0;
            breakCallback.accept(brokenItem);
        }
    }

    /** No item in the stand-in resists a type of damage, so every source wears it. */
    public boolean method_58407(class_1282 source) {
        return true;
    }
}

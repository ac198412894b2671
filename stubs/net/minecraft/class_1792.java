// Stand-in for Minecraft's Item: its settings' default components, and the methods an item
// overrides to be used, worn down and shown.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 {
    final Map<class_9331<?>, Object> components;
    private final class_5321<class_1792> registryKey;

    public class_1792(class_1793 settings) {
        this.components = settings.components;
        this.registryKey = settings.registryKey;
    }

    /** The item's name, translated from "item.<namespace>.<path>" of its registry key. */
    public class_2561 getName() {
        return class_2561.method_43471("item." + registryKey.value().namespace() + "." + registryKey.value().path());
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5814;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.NONE;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {}

    public boolean method_31567(class_1799 stack) {
        return stack.method_7919() > 0;
    }

    public int method_31569(class_1799 stack) {
        return Math.round(13.0f - stack.method_7919() * 13.0f / stack.method_7936());
    }

    public int method_31571(class_1799 stack) {
        return 0x00FF00;
    }

    public static class class_1793 {
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private class_5321<class_1792> registryKey;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        /** No stack in the stand-in is counted against its maximum, so the setting is not kept. */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }

    /** What a tooltip is shown for; passed through. */
    public interface class_9635 {}
}

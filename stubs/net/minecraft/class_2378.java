// Stand-in for Minecraft's Registry: keeps each entry under its key and gives its id back.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_5321<T>, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.entries.put(key, entry);
        registry.ids.put(entry, key.value());
        return entry;
    }

    /** The id the entry was registered under, or null when it was not. */
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public T get(class_5321<T> key) {
        return entries.get(key);
    }
}

// Stand-in for Minecraft's Registry (yarn net.minecraft.registry.Registry).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
    final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /**
     * A repeated id overwrites here, while vanilla throws on a duplicate or a frozen registry.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) { return ids.get(entry); }
    public T method_63535(class_2960 id) { return entries.get(id); }

    public Stream<class_6880.class_6883<T>> method_42017() {
        return entries.entrySet().stream().map(e -> new class_6880.class_6883<>(class_5321.method_29179(key, e.getKey()), e.getValue()));
    }
}

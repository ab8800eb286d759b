// Stand-in for Minecraft's NbtCompound (yarn net.minecraft.nbt.NbtCompound).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new HashMap<>();

    public void method_10582(String key, String value) { entries.put(key, value); }
    public class_2520 method_10566(String key, class_2520 element) { return (class_2520) entries.put(key, element); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
    public String method_68564(String key, String fallback) { return entries.get(key) instanceof String s ? s : fallback; }
    public class_2487 method_68568(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    /**
     * Copies nested compounds, but shares any other element, where Minecraft copies each one.
     */
    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 c ? c.method_10553() : value));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 other && entries.equals(other.entries); }
    @Override public int hashCode() { return entries.hashCode(); }
}

// Stand-in for Minecraft's ItemStack (yarn net.minecraft.item.ItemStack).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    /**
     * Starts empty, with none of the item's default components that a vanilla stack carries.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null || count <= 0; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    public int method_7914() { return item.method_7882(); }

    /**
     * Empty stacks are copied here too, while vanilla returns the shared empty stack.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public boolean method_7958() {
        Boolean glint = (Boolean) components.get(class_9334.field_49641);
        return glint != null ? glint : item.method_7886(this);
    }

    public class_2561 method_7964() {
        class_2561 name = (class_2561) components.get(class_9334.field_49631);
        return name != null ? name : item.method_7864(this);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) components.put(type, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }
}

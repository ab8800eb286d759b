// Stand-in for Minecraft's DynamicRegistryManager (yarn net.minecraft.registry.DynamicRegistryManager).
package net.minecraft;

public class class_5455 implements class_7225.class_7874 {
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Looks up the shared static registries, not ones held by this manager.
        class_2378<E> registry = (class_2378<E>) class_7923.REGISTRIES.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}

// Stand-in for Minecraft's Registries (yarn net.minecraft.registry.Registries).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the block, item and recipe-serializer registries, unlike the game's full set.
 */
public class class_7923 {
    static final Map<class_5321<?>, class_2378<?>> REGISTRIES = new HashMap<>();
    public static final class_7922<class_2248> field_41175 = add(new class_7922<>(class_7924.field_41254, "minecraft:air"));
    public static final class_7922<class_1792> field_41178 = add(new class_7922<>(class_7924.field_41197, "minecraft:air"));
    public static final class_2378<class_1865<?>> field_41189 = add(new class_2378<>(class_7924.field_41216));

    private static <R extends class_2378<?>> R add(R registry) {
        REGISTRIES.put(registry.key, registry);
        return registry;
    }
}

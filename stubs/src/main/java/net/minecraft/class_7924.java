// Stand-in for Minecraft's RegistryKeys (yarn net.minecraft.registry.RegistryKeys).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_1860<?>>> field_52178 = class_5321.method_29180(class_2960.method_60655("minecraft", "recipe"));
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = class_5321.method_29180(class_2960.method_60655("minecraft", "recipe_serializer"));
}

// Stand-in for Minecraft's SpecialCraftingRecipe (yarn net.minecraft.recipe.SpecialCraftingRecipe).
package net.minecraft;

public abstract class class_1852 implements class_3955 {
    public class_1852(class_7710 category) {}

    public static class class_1866<T extends class_1852> implements class_1865<T> {
        private final class_7711<T> factory;

        public class_1866(class_7711<T> factory) { this.factory = factory; }

        public interface class_7711<T extends class_1852> {
            T create(class_7710 category);
        }
    }
}

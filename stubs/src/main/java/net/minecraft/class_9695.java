// Stand-in for Minecraft's RecipeInput (yarn net.minecraft.recipe.input.RecipeInput).
package net.minecraft;

public interface class_9695 {
    class_1799 method_59984(int slot);
    int method_59983();
}

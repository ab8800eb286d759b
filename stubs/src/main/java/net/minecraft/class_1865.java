// Stand-in for Minecraft's RecipeSerializer (yarn net.minecraft.recipe.RecipeSerializer).
package net.minecraft;

public interface class_1865<T extends class_1860<?>> {}

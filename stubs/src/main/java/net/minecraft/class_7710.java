// Stand-in for Minecraft's CraftingRecipeCategory (yarn net.minecraft.recipe.book.CraftingRecipeCategory).
package net.minecraft;

/**
 * Minecraft has more.
 */
public enum class_7710 { field_40251 }

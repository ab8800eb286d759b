// Stand-in for Minecraft's CraftingRecipeInput (yarn net.minecraft.recipe.input.CraftingRecipeInput).
package net.minecraft;

import java.util.List;

public record class_9694(List<class_1799> stacks) implements class_9695 {
    /**
     * Drops width and height, which vanilla keeps.
     */
    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) { return new class_9694(List.copyOf(stacks)); }

    public class_1799 method_59984(int slot) { return stacks.get(slot); }
    public int method_59983() { return stacks.size(); }
}

// Stand-in for Minecraft's ServerRecipeManager (yarn net.minecraft.recipe.ServerRecipeManager).
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_1863 {
    private class_10289 preparedRecipes = class_10289.method_64700(List.of());

    @SuppressWarnings("unchecked")
    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return preparedRecipes.method_64695().stream()
                .filter(entry -> entry.comp_1933().method_17716() == type && ((class_1860<I>) entry.comp_1933()).method_8115(input, world))
                .map(entry -> (class_8786<T>) entry)
                .findFirst();
    }
}

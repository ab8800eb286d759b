// Stand-in for Minecraft's PreparedRecipes (yarn net.minecraft.recipe.PreparedRecipes): the recipes a manager holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_10289 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    public static class_10289 method_64700(Iterable<class_8786<?>> recipes) {
        class_10289 prepared = new class_10289();
        recipes.forEach(prepared.recipes::add);
        return prepared;
    }

    public Collection<class_8786<?>> method_64695() { return recipes; }
}

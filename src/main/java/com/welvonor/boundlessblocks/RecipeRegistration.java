/*
 * Adds two special recipes to the server's recipe manager as the server starts. A SERVER_STARTING
 * listener creates an InfiniteCraftingRecipe and an InfiniteUnpackingRecipe and wraps each in an
 * entry keyed under the boundless-blocks namespace. Reflection then replaces the manager's
 * class_10289 field with one built from the existing entries plus these two. register must run
 * before the server starts, or the listener misses the event.
 */
package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.recipe.InfiniteCraftingRecipe;
import com.welvonor.boundlessblocks.recipe.InfiniteUnpackingRecipe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_10289;
import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

public class RecipeRegistration {
    public static void register() {
        // Logged at registration time; the recipes themselves are added only when the server
        // starts.
        BoundlessBlocks.LOGGER.info("Registering Boundless Blocks recipes");

        // Register to access recipe manager
        ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
            // Any failure is caught and logged below, so the server keeps starting, just without
            // the two recipes.
            try {
                // Get the server's recipe manager
                class_1863 recipeManager = server.method_3772();

                // Create recipes
                InfiniteCraftingRecipe craftingRecipe = new InfiniteCraftingRecipe(class_7710.field_40251);
                // Both recipes use the same category constant.
                InfiniteUnpackingRecipe unpackingRecipe = new InfiniteUnpackingRecipe(class_7710.field_40251);

                // Each key pairs the registry key field_52178 with an id, here
                // boundless-blocks:infinite_crafting.
                class_5321<class_1860<?>> craftingKey = class_5321.method_29179(class_7924.field_52178,
                        class_2960.method_60655("boundless-blocks", "infinite_crafting"));
                class_5321<class_1860<?>> unpackingKey = class_5321.method_29179(class_7924.field_52178,
                        class_2960.method_60655("boundless-blocks", "infinite_unpacking"));

                class_8786<InfiniteCraftingRecipe> craftingEntry =
                    new class_8786<>(craftingKey, craftingRecipe);
                class_8786<InfiniteUnpackingRecipe> unpackingEntry =
                    new class_8786<>(unpackingKey, unpackingRecipe);

                // Use reflection to reach the prepared recipes, found by type since field names differ at run time
                Field recipesField = Arrays.stream(recipeManager.getClass().getDeclaredFields())
                    .filter(field -> field.getType() == class_10289.class).findFirst().orElseThrow();
                // The field is found by type, so it is made accessible before it is read or set.
                recipesField.setAccessible(true);
                // The existing entries are copied into a new ArrayList so the two new ones can be
                // appended.
                List<class_8786<?>> recipes =
                    new ArrayList<>(((class_10289) recipesField.get(recipeManager)).method_64695());

                recipes.add(craftingEntry);
                recipes.add(unpackingEntry);
                // The field now holds a new value built from the combined list.
                recipesField.set(recipeManager, class_10289.method_64700(recipes));

                BoundlessBlocks.LOGGER.info("Successfully registered special recipes dynamically");
            } catch (Exception e) {
                // Also covers orElseThrow when no field of type class_10289 exists.
                BoundlessBlocks.LOGGER.error("Failed to register special recipes", e);
            }
        });
    }
}

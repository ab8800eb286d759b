package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.recipe.InfiniteCraftingRecipe;
import com.welvonor.boundlessblocks.recipe.InfiniteUnpackingRecipe;

import java.lang.reflect.Field;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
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
        BoundlessBlocks.LOGGER.info("Registering Boundless Blocks recipes");

        // Register to access recipe manager
        ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
            try {
                // Get the server's recipe manager
                class_1863 recipeManager = server.method_3772();

                // Create recipes
                InfiniteCraftingRecipe craftingRecipe = new InfiniteCraftingRecipe(class_7710.field_40251);
                InfiniteUnpackingRecipe unpackingRecipe = new InfiniteUnpackingRecipe(class_7710.field_40251);

                class_5321<class_1860<?>> craftingKey = class_5321.method_29179(class_7924.field_52178,
                        class_2960.method_60655("boundless-blocks", "infinite_crafting"));
                class_5321<class_1860<?>> unpackingKey = class_5321.method_29179(class_7924.field_52178,
                        class_2960.method_60655("boundless-blocks", "infinite_unpacking"));

                class_8786<InfiniteCraftingRecipe> craftingEntry =
                    new class_8786<>(craftingKey, craftingRecipe);
                class_8786<InfiniteUnpackingRecipe> unpackingEntry =
                    new class_8786<>(unpackingKey, unpackingRecipe);

                // Use reflection to access recipes map
                Field recipesField = recipeManager.getClass().getDeclaredField("recipes");
                recipesField.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<class_5321<class_1860<?>>, class_8786<?>> recipes =
                    (Map<class_5321<class_1860<?>>, class_8786<?>>) recipesField.get(recipeManager);

                recipes.put(craftingEntry.comp_1932(), craftingEntry);
                recipes.put(unpackingEntry.comp_1932(), unpackingEntry);

                BoundlessBlocks.LOGGER.info("Successfully registered special recipes dynamically");
            } catch (Exception e) {
                BoundlessBlocks.LOGGER.error("Failed to register special recipes", e);
            }
        });
    }
}

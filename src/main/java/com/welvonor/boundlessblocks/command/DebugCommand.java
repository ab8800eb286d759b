/*
 * Registers three debug commands that print their findings back to whoever ran them, and all three
 * share one requirement check that is passed the level 2. debugrecipe treats nine inventory slots
 * as a 3x3 crafting input and lists the filled ones. It then asks the world's recipe lookup for
 * the first matching crafting recipe, and also calls InfiniteCraftingRecipe.matches on the same
 * input so the two outcomes can be compared. listrecipeserializers prints the serializers
 * registered under the boundless-blocks namespace. checkconfig prints the ConfigManager values and
 * whether the held block passes ConfigManager.isBlockAllowed.
 */
package com.welvonor.boundlessblocks.command;

import com.mojang.brigadier.CommandDispatcher;
import com.welvonor.boundlessblocks.config.Config;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.recipe.InfiniteCraftingRecipe;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1865;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9694;

public class DebugCommand {
    /**
     * The commands exist only after this runs against the dispatcher; a source that fails a
     * requires predicate never reaches that command's executes handler.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Debug command for recipes
        dispatcher.register(class_2170.method_9247("debugrecipe")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_3222 player = source.method_44023();
                    // Without a player there is no inventory to read, so the command prints
                    // nothing and returns 0 instead of the usual 1.
                    if (player == null) return 0;

                    class_3218 world = source.method_9225();

                    // Use inventory slots 9-17 as the 3x3 grid
                    class_2371<class_1799> stacks = class_2371.method_10213(9, class_1799.field_8037);
                    for (int i = 0; i < 9; i++) {
                        // Grid index i reads inventory slot i + 9, so grid 0 comes from slot 9 and
                        // grid 8 from slot 17. The list was created with exactly nine entries, so
                        // these set calls never grow it.
                        stacks.set(i, player.method_31548().method_5438(i + 9).method_7972());
                    }

                    class_9694 input = class_9694.method_59986(3, 3, stacks);

                    // Print the grid contents
                    source.method_45068(class_2561.method_43470("=== Recipe Debug ==="));
                    source.method_45068(class_2561.method_43470("Checking 3x3 crafting grid:"));

                    // Empty slots are skipped. The printed number is the grid index, not the
                    // inventory slot, so a stack in inventory slot 12 shows as Slot 3.
                    for (int i = 0; i < 9; i++) {
                        class_1799 stack = stacks.get(i);
                        if (!stack.method_7960()) {
                            source.method_45068(class_2561.method_43470(String.format("Slot %d: %s x%d (max: %d)",
                                i, stack.method_7909().method_63680().getString(), stack.method_7947(), stack.method_7914())));
                        }
                    }

                    // Find the first matching crafting recipe
                    world.method_64577().method_8132(class_3956.field_17545, input, world)
                        .ifPresentOrElse(recipeEntry -> {
                            // This runs only when the lookup found a match; the class name shows
                            // whether the match is this mod's recipe class or a different one.
                            source.method_45068(class_2561.method_43470("✓ Found recipe: " + recipeEntry.comp_1932()));
                            source.method_45068(class_2561.method_43470("  Recipe class: " + recipeEntry.comp_1933().getClass().getSimpleName()));

                            // Crafting is attempted only for InfiniteCraftingRecipe matches; any
                            // other matched recipe prints just its id and class.
                            if (recipeEntry.comp_1933() instanceof InfiniteCraftingRecipe) {
                                source.method_45068(class_2561.method_43470("  ✓ It's an InfiniteCraftingRecipe!"));

                                // Try crafting
                                class_1799 result = recipeEntry.comp_1933().method_8116(input, world.method_30349());
                                if (!result.method_7960()) {
                                    source.method_45068(class_2561.method_43470("  ✓ Craft result: " + result.method_7909().method_63680().getString() + " x" + result.method_7947()));
                                } else {
                                    source.method_45068(class_2561.method_43470("  ✗ Empty craft result"));
                                }
                            }
                        }, () -> source.method_45068(class_2561.method_43470("✗ No recipe found for this input")));

                    // Test our recipe directly
                    InfiniteCraftingRecipe testRecipe =
                        new InfiniteCraftingRecipe(class_7710.field_40251);
                    // This direct call runs whether or not the lookup succeeded. A result of true
                    // next to "No recipe found" means the recipe class accepts the grid while the
                    // lookup did not return it.
                    boolean matches = testRecipe.matches(input, world);
                    source.method_45068(class_2561.method_43470("Direct InfiniteCraftingRecipe.matches(): " + matches));

                    return 1;
                })
        );

        // Debug command to list recipe serializers
        dispatcher.register(class_2170.method_9247("listrecipeserializers")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    class_2168 source = context.getSource();
                    class_5455 registryManager = source.method_30497();
                    class_2378<class_1865<?>> recipeSerializers =
                        registryManager.method_30530(class_7924.field_41216);

                    source.method_45068(class_2561.method_43470("=== Registered Recipe Serializers ==="));
                    // Every serializer entry is walked, but only ids whose namespace is exactly
                    // boundless-blocks are printed; if there are none, only the header line
                    // appears.
                    recipeSerializers.method_42017().forEach(entry -> {
                        class_2960 id = entry.method_40237().method_29177();
                        if (id.method_12836().equals("boundless-blocks")) {
                            source.method_45068(class_2561.method_43470("  " + id + " -> " + entry.comp_349().getClass().getSimpleName()));
                        }
                    });

                    return 1;
                })
        );

        // Debug command for config manager
        dispatcher.register(class_2170.method_9247("checkconfig")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    class_2168 source = context.getSource();
                    source.method_45068(class_2561.method_43470("=== Config Debug ==="));

                    // Check config values
                    Config config = ConfigManager.get();
                    // Each value is joined by string concatenation, so allowedKeywords prints
                    // through its own toString and a null field prints as null.
                    source.method_45068(class_2561.method_43470("craftStacksCount: " + config.craftStacksCount));
                    source.method_45068(class_2561.method_43470("allowUnpacking: " + config.allowUnpacking));
                    source.method_45068(class_2561.method_43470("removePickedBlocks: " + config.removePickedBlocks));
                    source.method_45068(class_2561.method_43470("allowedKeywords: " + config.allowedKeywords));

                    // Check if a block in hand is allowed
                    class_3222 player = source.method_44023();
                    // The allow check needs a player holding a non-empty main-hand stack whose
                    // item is a class_1747. In every other case the output ends after the config
                    // values and the command still returns 1.
                    if (player != null) {
                        class_1799 mainHand = player.method_6047();
                        if (!mainHand.method_7960()) {
                            class_1792 heldItem = mainHand.method_7909();
                            if (heldItem instanceof class_1747 blockItem) {
                                class_2960 blockId =
                                    class_7923.field_41175.method_10221(blockItem.method_7711());
                                boolean allowed = ConfigManager.isBlockAllowed(blockId);
                                source.method_45068(class_2561.method_43470("Main hand block " + blockId + " allowed: " + allowed));
                            }
                        }
                    }

                    return 1;
                })
        );
    }
}

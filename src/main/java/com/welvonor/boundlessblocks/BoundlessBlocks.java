/*
 * Sets the mod up when the loader calls its main entrypoint. It reads the settings file from the
 * loader's config folder, files the item and both recipe serializers under the mod's namespace,
 * and hands recipe setup to RecipeRegistration and command setup to DebugCommand. It also
 * registers the config payload type and sends the server's settings to each player who joins.
 */
package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.command.DebugCommand;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.config.ConfigNetworking;
import com.welvonor.boundlessblocks.config.ConfigSyncPayload;
import com.welvonor.boundlessblocks.item.InfiniteBlockItem;
import com.welvonor.boundlessblocks.recipe.InfiniteCraftingRecipe;
import com.welvonor.boundlessblocks.recipe.InfiniteUnpackingRecipe;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoundlessBlocks implements ModInitializer {
    public static final String MOD_ID = "boundless-blocks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Built when the class loads, before onInitialize runs; its settings take the same
     * "infinite_block" id that the item is registered under below.
     */
    public static final class_1792 INFINITE_BLOCK_ITEM = new InfiniteBlockItem(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, id("infinite_block"))));
    public static final class_1865<InfiniteCraftingRecipe> INFINITE_CRAFTING_SERIALIZER =
            new class_1852.class_1866<>(InfiniteCraftingRecipe::new);
    public static final class_1865<InfiniteUnpackingRecipe> INFINITE_UNPACKING_SERIALIZER =
            new class_1852.class_1866<>(InfiniteUnpackingRecipe::new);

    @Override
    public void onInitialize() {
        // Loaded ahead of everything else in this method, so the settings exist by the time
        // recipes, commands or joining players are handled.
        ConfigManager.load(FabricLoader.getInstance().getConfigDir().resolve("boundless-blocks.json"));

        class_2378.method_10230(class_7923.field_41178, id("infinite_block"), INFINITE_BLOCK_ITEM);
        class_2378.method_10230(class_7923.field_41189, id("infinite_crafting"), INFINITE_CRAFTING_SERIALIZER);
        class_2378.method_10230(class_7923.field_41189, id("infinite_unpacking"), INFINITE_UNPACKING_SERIALIZER);

        RecipeRegistration.register();
        // Deferred: the callback runs when the server builds its command tree and hands
        // DebugCommand the dispatcher to add to; the registry access and environment go unused.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> DebugCommand.register(dispatcher));

        // Send the server's config to each joining player
        PayloadTypeRegistry.playS2C().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);
        // Relies on the payload type registered on the line above, so that registration must stay
        // ahead of any join.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> ConfigNetworking.sendToClient(handler.field_14140));
    }

    /**
     * Joins MOD_ID and a path into one identifier, e.g. id("infinite_block") gives
     * boundless-blocks:infinite_block.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}

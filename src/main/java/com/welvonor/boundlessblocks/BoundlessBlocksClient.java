package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.config.ConfigManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Client-only entry point, so the tooltip and config-sync code never loads on a dedicated server.
 */
@Environment(EnvType.CLIENT)
public class BoundlessBlocksClient implements ClientModInitializer {
    /**
     * Local config loads first, so tooltip reads have values; the file name matches the one
     * ModMenuIntegration saves to.
     */
    @Override
    public void onInitializeClient() {
        // Load client-side config
        ConfigManager.load(FabricLoader.getInstance().getConfigDir().resolve("boundless-blocks.json"));

        // Initialize config networking (receive server config when joining)
        ConfigNetworkingClient.init();

        // Register tooltip callback
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Check if feature is enabled
            if (!ConfigManager.get().showCanBeInfiniteTooltips) {
                // The flag is read on every tooltip call, so toggling it takes effect without a
                // restart.
                return;
            }

            // Only apply to block items
            if (!(stack.method_7909() instanceof class_1747 blockItem)) {
                return;
            }

            // Check if block is infinite (via custom name)
            if (stack.method_57826(class_9334.field_49631) &&
                stack.method_7964().getString().contains("∞")) {
                // A stack counts as infinite only if it has a custom name containing ∞; without
                // that symbol the hint still shows.
                return; // Already infinite, no tooltip needed
            }

            // Get block ID
            class_2960 blockId = class_7923.field_41178.method_10221(blockItem);

            // Skip our own blocks
            if (blockId.method_12836().equals("boundless-blocks")) {
                // This namespace string must match the one used for the recipe keys in
                // RecipeRegistration.
                return;
            }

            // Check if block is allowed
            if (!ConfigManager.isBlockAllowed(blockId)) {
                return;
            }

            // Add tooltip
            lines.add(class_2561.method_43471("tooltip.boundlessblocks.can_be_infinite"));
        });
    }
}

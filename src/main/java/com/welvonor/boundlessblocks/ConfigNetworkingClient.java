/*
 * Receives the server's config on the client and drops it when the connection ends. init registers
 * a global receiver for ConfigSyncPayload that passes its JSON to
 * ConfigManager.receiveServerConfig, and a disconnect listener that calls
 * ConfigManager.clearServerConfig.
 */
package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.config.ConfigManager;
import com.welvonor.boundlessblocks.config.ConfigSyncPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-side networking for receiving server config
 */
@Environment(EnvType.CLIENT)
public class ConfigNetworkingClient {

    public static void init() {
        // Receive server config when joining
        ClientPlayNetworking.registerGlobalReceiver(
            ConfigSyncPayload.ID,
            (payload, context) -> {
                // The JSON is read from the payload before the task is queued, so the deferred
                // task holds only the string.
                String json = payload.json();
                // Queues the update on the client's own thread, so ConfigManager is changed there
                // rather than inside the network callback.
                context.client().execute(() -> {
                    ConfigManager.receiveServerConfig(json);
                    BoundlessBlocks.LOGGER.info("Received server config");
                });
            }
        );

        // Clear server config when disconnecting
        net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.DISCONNECT.register(
            (handler, client) -> {
                // Runs on every disconnect, undoing whatever receiveServerConfig set for the
                // session.
                ConfigManager.clearServerConfig();
                BoundlessBlocks.LOGGER.info("Disconnected from server, cleared server config");
            }
        );
    }
}

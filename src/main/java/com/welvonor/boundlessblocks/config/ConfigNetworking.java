package com.welvonor.boundlessblocks.config;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Provides methods to synchronize config data to clients.
 */
public class ConfigNetworking {
    /**
     * Same namespace and path as ConfigSyncPayload.ID; keep the two equal.
     */
    private static final class_2960 SYNC_ID = class_2960.method_60655("boundless-blocks", "config");

    // Sends the current config to the player as a payload
    public static void sendToClient(class_3222 player) {
        // The whole config is serialized again on each call, so the player gets the values current
        // at send time.
        ConfigSyncPayload payload = new ConfigSyncPayload(ConfigManager.toJson());
        ServerPlayNetworking.send(player, payload);
    }
    public static class_2960 getSyncId() { return SYNC_ID; }
}

/*
 * Holds the mod's settings in two slots: a local config read from and written to a pretty-printed
 * JSON file, and a copy received as JSON from a server. Readers go through get, which prefers the
 * server copy while one is held, so receiveServerConfig and clearServerConfig switch every caller
 * between the two without touching the file. isBlockAllowed applies the keyword lists of whichever
 * copy get returns.
 */
package com.welvonor.boundlessblocks.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.welvonor.boundlessblocks.BoundlessBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.minecraft.class_2960;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Config clientConfig = new Config();
    private static Config serverConfig;

    // Reads the local config, writing the defaults when the file is missing
    public static void load(Path path) {
        try {
            if (Files.exists(path)) {
                // Gson gives null for an empty file, so that case falls back to fresh defaults
                // instead of leaving clientConfig null.
                clientConfig = Objects.requireNonNullElseGet(GSON.fromJson(Files.readString(path), Config.class), Config::new);
            } else {
                clientConfig = new Config();
                save(path);
            }
        } catch (IOException | JsonParseException e) {
            // On a read or parse error clientConfig keeps its previous value, so a broken file
            // leaves whatever was loaded before.
            BoundlessBlocks.LOGGER.error("Failed to load config {}", path, e);
        }
    }

    public static void save(Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(clientConfig));
        } catch (IOException e) {
            BoundlessBlocks.LOGGER.error("Failed to save config {}", path, e);
        }
    }

    public static Config getClientConfig() { return clientConfig; }

    // The server's config while connected to one, else the local one
    public static Config get() { return serverConfig != null ? serverConfig : clientConfig; }

    public static String toJson() { return GSON.toJson(clientConfig); }

    /**
     * JSON that parses to null leaves serverConfig null, so get keeps returning the local config;
     * a parse error is not caught here and reaches the caller.
     */
    public static void receiveServerConfig(String json) { serverConfig = GSON.fromJson(json, Config.class); }

    public static void clearServerConfig() { serverConfig = null; }

    public static boolean isBlockAllowed(class_2960 id) {
        String blockId = id.toString();
        Config config = get();
        // Keywords match as substrings of the full id, so "cobble" blocks minecraft:cobblestone.
        // The blacklist is checked first and wins, and an empty allow list lets through every id
        // that is not blacklisted.
        if (config.blacklistedKeywords.stream().anyMatch(blockId::contains)) return false;
        return config.allowedKeywords.isEmpty() || config.allowedKeywords.stream().anyMatch(blockId::contains);
    }
}

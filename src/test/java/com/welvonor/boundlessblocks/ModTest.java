package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.config.ConfigManager;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// The game as the example boots it: the loader agent has started the mod; one server, blocks registered as the game's start would
abstract class ModTest {
    /**
     * One server and one registry state shared by every test class.
     */
    static final MinecraftServer SERVER = new MinecraftServer();
    static final class_2248 STONE = block("minecraft", "stone");
    static final class_2248 DIRT = block("minecraft", "dirt");
    static final class_2248 COBBLESTONE = block("minecraft", "cobblestone");
    static final class_1792 STICK = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("minecraft", "stick"), new class_1792(new class_1792.class_1793()));

    /**
     * A fresh folder per test, so each test's load writes and reads its own defaults.
     */
    @TempDir
    Path configDir;

    // Defaults, and no server config held
    @BeforeEach
    void resetConfig() {
        // Cleared before loading, so get() returns the reloaded defaults and not a config left
        // from an earlier join.
        ConfigManager.clearServerConfig();
        ConfigManager.load(configDir.resolve("boundless-blocks.json"));
    }

    static class_2248 block(String namespace, String path) {
        class_2960 id = class_2960.method_60655(namespace, path);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248());
        // The matching block item under the same id, so stacks of the block can be made.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    // Runs a command as the player at the given permission level; returns what it sent back
    static List<String> command(class_3222 player, int level, String command) {
        List<String> lines = new ArrayList<>();
        // Every message sent back is kept as plain text, in order.
        SERVER.dispatcher.execute(command, new class_2168(player, level, message -> lines.add(message.getString())));
        return lines;
    }
}

/*
 * Checks the config's round trip through its file, the keyword rules, the checkconfig command's
 * output, the switch to and from a server's config, the Mod Menu screen's save path, and the "Can
 * be infinite" tooltip. Each test starts from the defaults that ModTest's reset loads from a new
 * temporary directory. Changes go through ConfigManager.get(), which is the local config until a
 * join hands over a server copy.
 */
package com.welvonor.boundlessblocks;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.welvonor.boundlessblocks.config.ConfigManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ConfigTest extends ModTest {
    /**
     * A block under the mod's own namespace, used below to show that its items get no tooltip.
     */
    static final class_2248 OWN_BLOCK = block("boundless-blocks", "test_block");

    @Test
    void loadWritesDefaultsWhenTheFileIsMissingAndReadsAnExistingOne() throws Exception {
        Path file = configDir.resolve("boundless-blocks.json");
        // The file already exists because the reset's load wrote the defaults when it was missing;
        // 9 is the default stack count.
        assertTrue(Files.readString(file).contains("\"craftStacksCount\": 9"));

        Files.writeString(file, "{\"craftStacksCount\": 4, \"allowUnpacking\": false}");
        // No server config is held after the reset, so get returns the config this load just
        // replaced.
        ConfigManager.load(file);
        assertEquals(4, ConfigManager.get().craftStacksCount);
        assertFalse(ConfigManager.get().allowUnpacking);

        // An empty file gives the defaults; a broken one is logged and leaves them
        Files.writeString(file, "");
        ConfigManager.load(file);
        Files.writeString(file, "{craftStacksCount");
        ConfigManager.load(file);
        // 9 here shows that the broken file kept the defaults from the empty-file load, not the 4
        // read earlier.
        assertEquals(9, ConfigManager.get().craftStacksCount);
    }

    @Test
    void blockRulesFollowTheAllowedAndBlacklistedKeywords() {
        // The default allow list is empty (checkconfig prints it as []), so any id that is not
        // blacklisted passes.
        assertTrue(ConfigManager.isBlockAllowed(class_2960.method_60655("minecraft", "dirt")));
        ConfigManager.get().allowedKeywords = List.of("stone");
        ConfigManager.get().blacklistedKeywords = List.of("cobble");
        assertTrue(ConfigManager.isBlockAllowed(class_2960.method_60655("minecraft", "stone")));
        // cobblestone also contains "stone", but the blacklist is checked first and wins.
        assertFalse(ConfigManager.isBlockAllowed(class_2960.method_60655("minecraft", "cobblestone")));
        // dirt fails now because a non-empty allow list needs one of its keywords to match.
        assertFalse(ConfigManager.isBlockAllowed(class_2960.method_60655("minecraft", "dirt")));
    }

    @Test
    void checkConfigPrintsTheValuesAndTheHeldBlock() {
        class_3222 player = SERVER.join();
        player.method_31548().method_5447(0, new class_1799(STONE, 1));
        // After join, get returns the copy received from the server, so the blacklist lands on
        // that copy, and the command's verdict shows that it reads the same copy.
        ConfigManager.get().blacklistedKeywords = List.of("stone");
        List<String> lines = command(player, 2, "checkconfig");
        // Every value printed is a default; the blacklist shows only in the last line's verdict on
        // the stone held in slot 0.
        assertEquals(List.of("=== Config Debug ===", "craftStacksCount: 9", "allowUnpacking: true", "removePickedBlocks: true",
                "allowedKeywords: []", "Main hand block minecraft:stone allowed: false"), lines);
    }

    @Test
    void theClientUsesTheServerConfigUntilItDisconnects() {
        // 4 is set before join so that it goes into the copy the server sends; the change to 9
        // afterwards touches only the local object.
        ConfigManager.getClientConfig().craftStacksCount = 4;
        SERVER.join();
        ConfigManager.getClientConfig().craftStacksCount = 9;
        assertEquals(4, ConfigManager.get().craftStacksCount);

        // Firing the disconnect event clears the held server copy, so get falls back to the local
        // 9.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, class_310.method_1551());
        assertEquals(9, ConfigManager.get().craftStacksCount);
    }

    @Test
    @SuppressWarnings("unchecked")
    void modMenuScreenSavesItsEntriesToTheConfigFile() {
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        ClothConfigScreen screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
        assertEquals("Boundless Blocks", screen.method_25440().getString());
        // Entry 0 is treated as craftStacksCount and entry 3 as removePickedBlocks, matching the
        // fields checked after the reload.
        assertEquals(6, screen.getEntries().size());

        ((AbstractConfigListEntry<Integer>) screen.getEntries().get(0)).setValue(5);
        ((AbstractConfigListEntry<Boolean>) screen.getEntries().get(3)).setValue(false);
        // saveAll runs each entry's save consumer and then the saving callback. Reloading from the
        // file proves that the values were written to disk, not only set in memory.
        screen.saveAll(false);
        ConfigManager.load(FabricLoader.getInstance().getConfigDir().resolve("boundless-blocks.json"));
        assertEquals(5, ConfigManager.get().craftStacksCount);
        assertFalse(ConfigManager.get().removePickedBlocks);
    }

    List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Fires the event directly with null context and type and keeps the plain text of each
        // line the listeners add.
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void allowedBlockItemsSayTheyCanBeInfinite() {
        assertEquals(List.of("§7Can be infinite"), tooltip(new class_1799(STONE)));
    }

    @Test
    void noCanBeInfiniteTooltipForOtherItems() {
        // Each case shows one reason for no line: a non-block item, the mod's own block, a stone
        // stack carrying the ∞ Stone ∞ name text, a blacklisted block, and the tooltip switch
        // turned off.
        assertEquals(List.of(), tooltip(new class_1799(STICK)));
        assertEquals(List.of(), tooltip(new class_1799(OWN_BLOCK)));
        class_1799 named = new class_1799(STONE);
        named.method_57379(class_9334.field_49631, class_2561.method_43470("∞ Stone ∞"));
        assertEquals(List.of(), tooltip(named));
        ConfigManager.get().blacklistedKeywords = List.of("stone");
        assertEquals(List.of(), tooltip(new class_1799(STONE)));
        ConfigManager.get().showCanBeInfiniteTooltips = false;
        assertEquals(List.of(), tooltip(new class_1799(DIRT)));
    }
}

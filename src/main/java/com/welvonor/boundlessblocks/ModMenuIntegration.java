/*
 * Connects the mod to Mod Menu by returning a factory that builds a Cloth Config screen over the
 * client config. Each entry shows the current value of a Config field and writes the edited value
 * back through its save consumer. The builder's saving runnable then writes the config to
 * boundless-blocks.json in the Fabric config directory. All six options sit in one general
 * category.
 */
package com.welvonor.boundlessblocks;

import com.welvonor.boundlessblocks.config.Config;
import com.welvonor.boundlessblocks.config.ConfigManager;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Client-only, because screens exist only on the client.
 */
@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    /**
     * Mod Menu calls this to get the factory for the mod's settings screen.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The method reference is the factory, so a new screen is built each time it is opened and
        // always shows the config's current values.
        return this::createConfigScreen;
    }

    /**
     * Parent is the screen to return to when this one closes.
     */
    private class_437 createConfigScreen(class_437 parent) {
        // The save consumers below assign to this same object, so an edit reaches it only when the
        // user saves.
        Config config = ConfigManager.getClientConfig();

        // Cloth Config calls the save consumers first and then this runnable, so the file is
        // written after every field has been updated.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("title.boundlessblocks.config"))
                .setSavingRunnable(() -> {
                    // Uses the same file name as the client initializer's load, so saved values
                    // are read back on the next launch.
                    ConfigManager.save(FabricLoader.getInstance().getConfigDir().resolve("boundless-blocks.json"));
                });

        // getOrCreateCategory returns the existing category if one with this title was already
        // made.
        ConfigCategory general = builder.getOrCreateCategory(
                class_2561.method_43471("category.boundlessblocks.general"));

        // Entries made from this builder are added to the general category one at a time.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Stacks count slider
        general.addEntry(entryBuilder.startIntSlider(
                class_2561.method_43471("option.boundlessblocks.stacks"),
                config.craftStacksCount,
                1,
                9)
                .setDefaultValue(9)
                .setSaveConsumer(val -> config.craftStacksCount = val)
                .build());

        // Tooltip toggle
        general.addEntry(entryBuilder.startBooleanToggle(
                class_2561.method_43471("option.boundlessblocks.show_canbeinfinite_tooltips"),
                config.showCanBeInfiniteTooltips)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.showCanBeInfiniteTooltips = val)
                .build());

        // Allow unpacking toggle
        general.addEntry(entryBuilder.startBooleanToggle(
                class_2561.method_43471("option.boundlessblocks.allow_unpacking"),
                config.allowUnpacking)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.allowUnpacking = val)
                .build());

        // Remove picked blocks toggle
        general.addEntry(entryBuilder.startBooleanToggle(
                class_2561.method_43471("option.boundlessblocks.remove_picked"),
                config.removePickedBlocks)
                .setDefaultValue(true)
                .setSaveConsumer(val -> config.removePickedBlocks = val)
                .build());

        // Allowed keywords
        general.addEntry(entryBuilder.startStrList(
                class_2561.method_43471("option.boundlessblocks.keywords"),
                config.allowedKeywords)
                .setSaveConsumer(val -> config.allowedKeywords = val)
                .build());

        // Blacklisted keywords
        general.addEntry(entryBuilder.startStrList(
                class_2561.method_43471("option.boundlessblocks.blacklist"),
                config.blacklistedKeywords)
                .setSaveConsumer(val -> config.blacklistedKeywords = val)
                .build());

        // Returns the finished screen, with the parent and saving runnable attached.
        return builder.build();
    }
}

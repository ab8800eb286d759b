// Stand-in for Cloth Config's ConfigBuilder (me.shedaniel.clothconfig2.api.ConfigBuilder).
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private class_2561 title;
    private Runnable savingRunnable = () -> {};
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    /**
     * Parent ignored here, unlike Cloth Config.
     */
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    /**
     * Always adds a new category, unlike Cloth Config, which reuses one with the same name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        ConfigCategory category = new ConfigCategory();
        categories.add(category);
        return category;
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public class_437 build() {
        List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
        categories.forEach(category -> entries.addAll(category.entries));
        return new ClothConfigScreen(title, entries, savingRunnable);
    }
}

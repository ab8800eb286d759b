// Stand-in for Cloth Config's ClothConfigScreen (me.shedaniel.clothconfig2.gui.ClothConfigScreen): its entries, saved together.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(class_2561 title, List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        super(title);
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public List<AbstractConfigListEntry<?>> getEntries() { return entries; }

    /**
     * openOtherScreens is ignored and no screen change follows; Cloth Config uses it to decide
     * whether to go back to the parent screen after saving.
     */
    public void saveAll(boolean openOtherScreens) {
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
}

// Stand-in for Cloth Config's ConfigEntryBuilder (me.shedaniel.clothconfig2.api.ConfigEntryBuilder).
package me.shedaniel.clothconfig2.api;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * The name argument is ignored here, while Cloth Config shows it as the entry's label. The
     * range becomes a clamp, so 12 with min 1 and max 9 is stored as 9.
     */
    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>(value, v -> Math.max(min, Math.min(max, v)));
    }

    /**
     * These values pass through unchanged, and the name is dropped here too.
     */
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(value, v -> v);
    }

    public FieldBuilder<List<String>> startStrList(class_2561 name, List<String> value) {
        return new FieldBuilder<>(value, v -> v);
    }
}

// Stand-in for Minecraft's MutableText (yarn net.minecraft.text.MutableText): a literal, or a translation resolved from the lang files.
package net.minecraft;

import java.util.Arrays;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
        // A bad pattern throws here; Minecraft shows the key instead.
        return String.format(class_2477.TRANSLATIONS.getOrDefault(key, key), resolved);
    }
}

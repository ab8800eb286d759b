// Stand-in for Minecraft's Block (yarn net.minecraft.block.Block).
package net.minecraft;

public class class_2248 implements class_1935 {
    public static final int field_31036 = 11;
    class_1792 item;
    private final class_2680 defaultState = new class_2680(this);

    /**
     * Gives null for a block without an item; Minecraft gives air.
     */
    public class_1792 method_8389() { return item; }

    public class_5250 method_9518() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return class_2561.method_43471("block." + id.method_12836() + "." + id.method_12832());
    }

    public class_2680 method_9564() { return defaultState; }
    public class_2680 method_9605(class_1750 context) { return defaultState; }
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
}

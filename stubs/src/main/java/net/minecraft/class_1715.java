// Stand-in for Minecraft's CraftingInventory (yarn net.minecraft.inventory.CraftingInventory): tells its screen of each change.
package net.minecraft;

public class class_1715 implements class_8566 {
    private final class_1703 handler;
    private final int width, height;
    private final class_2371<class_1799> stacks;

    public class_1715(class_1703 handler, int width, int height) {
        this.handler = handler;
        this.width = width;
        this.height = height;
        stacks = class_2371.method_10213(width * height, class_1799.field_8037);
    }

    public int method_5439() { return stacks.size(); }
    /**
     * An out-of-range slot throws here; Minecraft gives an empty stack.
     */
    public class_1799 method_5438(int slot) { return stacks.get(slot); }

    public void method_5447(int slot, class_1799 stack) {
        stacks.set(slot, stack);
        handler.method_7609(this);
    }

    public void method_5431() {}
    public int method_17398() { return width; }
    public int method_17397() { return height; }
    public class_9694 method_59961() { return class_9694.method_59986(width, height, stacks); }
}

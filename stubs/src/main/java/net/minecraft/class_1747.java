// Stand-in for Minecraft's BlockItem (yarn net.minecraft.item.BlockItem).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public class_2248 method_7711() { return block; }

    @Override
    public class_2561 method_63680() { return block.method_9518(); }
}

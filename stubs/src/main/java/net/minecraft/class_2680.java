// Stand-in for Minecraft's BlockState (yarn net.minecraft.block.BlockState): every block here is a full cube, and only air is replaceable.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_26184(class_4538 world, class_2338 pos) { return true; }
    public boolean method_26166(class_1750 context) { return block == class_2246.field_10124; }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return new class_265(block == class_2246.field_10124 ? null : new class_238(0, 0, 0, 1, 1, 1));
    }

    public class_2498 method_26231() { return class_2498.field_11544; }
    public boolean method_27852(class_2248 block) { return this.block == block; }
}

// Stand-in for Minecraft's CraftingResultSlot (yarn net.minecraft.screen.slot.CraftingResultSlot).
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_8566 field_7870;
    private final class_1657 field_7868;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index) {
        super(inventory, index);
        field_7870 = input;
        field_7868 = player;
    }

    // Vanilla: one item is taken from each grid stack
    public void method_7667(class_1657 player, class_1799 stack) {
        // Ignores recipe remainders, unlike vanilla, which leaves items such as empty buckets
        // behind.
        for (int i = 0; i < field_7870.method_5439(); i++) {
            class_1799 ingredient = field_7870.method_5438(i);
            if (!ingredient.method_7960()) {
                ingredient.method_7933(-1);
                field_7870.method_5447(i, ingredient.method_7960() ? class_1799.field_8037 : ingredient);
            }
        }
    }
}

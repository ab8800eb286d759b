// Stand-in for Minecraft's CraftingScreenHandler (yarn net.minecraft.screen.CraftingScreenHandler): result slot 0, then the 3x3 grid.
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1657 player;
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();

    public class_1714(class_1657 player) {
        super(null, 0);
        this.player = player;
        field_7761.add(new class_1734(player, input, result, 0));
        for (int i = 0; i < 9; i++) field_7761.add(new class_1735(input, i));
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (player.method_73183() instanceof class_3218 world) method_17399(this, world, player, input, result, null);
    }

    // Vanilla: the first crafting recipe that matches the grid, crafted into the result slot
    public static void method_17399(class_1703 handler, class_3218 world, class_1657 player, class_8566 craftingInventory,
                                    class_1731 resultInventory, class_8786<class_3955> recipe) {
        class_9694 input = craftingInventory.method_59961();
        resultInventory.method_5447(0, world.method_64577().method_8132(class_3956.field_17545, input, world)
                .map(entry -> entry.comp_1933().method_8116(input, world.method_30349()))
                .orElse(class_1799.field_8037));
    }
}

// Stand-in for Minecraft's RecipeInputInventory (yarn net.minecraft.inventory.RecipeInputInventory).
package net.minecraft;

public interface class_8566 extends class_1263 {
    int method_17398();
    int method_17397();
    class_9694 method_59961();
}

// Stand-in for Minecraft's PlayerInventory (yarn net.minecraft.entity.player.PlayerInventory): 36 main slots, the first 9 the hotbar.
package net.minecraft;

public class class_1661 implements class_1263 {
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    private int selectedSlot;

    public static int method_7368() { return 9; }
    /**
     * Counts only the 36 main slots; Minecraft's count adds armor and offhand.
     */
    public int method_5439() { return main.size(); }
    public class_1799 method_5438(int slot) { return main.get(slot); }
    public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }
    public void method_5431() {}
    public class_2371<class_1799> method_67533() { return main; }
    public int method_67532() { return selectedSlot; }
    public void method_61496(int slot) { selectedSlot = slot; }
}

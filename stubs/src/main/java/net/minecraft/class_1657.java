// Stand-in for Minecraft's PlayerEntity (yarn net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

public class class_1657 extends class_1309 {
    // The player's own screen (sync id 0) until another one opens
    public class_1703 field_7512 = new class_1703(null, 0) {};
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) { super(world); }

    public class_1661 method_31548() { return inventory; }
    public class_1799 method_5998(class_1268 hand) { return method_6047(); }
    public class_1799 method_6047() { return inventory.method_5438(inventory.method_67532()); }

    // Survival, the default game mode, restricts no block
    public boolean method_21701(class_1937 world, class_2338 pos, class_1934 gameMode) { return false; }
}

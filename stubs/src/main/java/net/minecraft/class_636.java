// Stand-in for Minecraft's ClientPlayerInteractionManager (yarn net.minecraft.client.network.ClientPlayerInteractionManager).
package net.minecraft;

public class class_636 {
    private final class_3222 serverPlayer;

    public class_636(class_3222 serverPlayer) { this.serverPlayer = serverPlayer; }

    // A swap click in the player's own screen: main-inventory slot slotId and hotbar slot button trade stacks, here and on the server
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        // Swaps directly, ignoring syncId, actionType; Minecraft sends packets.
        for (class_1661 inventory : new class_1661[] {player.method_31548(), serverPlayer.method_31548()}) {
            class_1799 hotbarStack = inventory.method_5438(button);
            inventory.method_5447(button, inventory.method_5438(slotId));
            inventory.method_5447(slotId, hotbarStack);
        }
    }
}

// Stand-in for Minecraft's ItemEntity (yarn net.minecraft.entity.ItemEntity).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super(world);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }

    // Vanilla: the stack goes into the player's inventory, onto equal stacks first, then into empty slots
    @Override
    public void method_5694(class_1657 player) {
        // No pickup delay check here, while vanilla waits for the delay to run out first.
        if (method_73183().method_8608()) return;
        class_2371<class_1799> main = player.method_31548().method_67533();
        for (class_1799 slot : main) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7939(stack.method_7947() - moved);
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        if (stack.method_7960()) method_31472();
    }
}

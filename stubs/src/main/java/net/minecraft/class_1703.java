// Stand-in for Minecraft's ScreenHandler (yarn net.minecraft.screen.ScreenHandler).
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = new class_2371<>();
    public final int field_7763;

    protected class_1703(class_3917 type, int syncId) { field_7763 = syncId; }

    public void method_7619(int slot, int revision, class_1799 stack) { field_7761.get(slot).method_7673(stack); }
    /**
     * Does nothing; Minecraft syncs changed slots to players.
     */
    public void method_7623() {}
    public void method_7609(class_1263 inventory) {}
}

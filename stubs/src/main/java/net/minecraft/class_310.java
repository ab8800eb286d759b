// Stand-in for Minecraft's MinecraftClient (yarn net.minecraft.client.MinecraftClient).
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public class_636 field_1761;

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * This runs at once on any thread.
     */
    public void execute(Runnable task) { task.run(); }

    // Vanilla asks the server to pick the block; nothing of that is modelled here
    private void method_1511() {}
}

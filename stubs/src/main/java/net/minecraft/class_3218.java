// Stand-in for Minecraft's ServerWorld (yarn net.minecraft.server.world.ServerWorld).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    /**
     * Takes only the server; the game's constructor takes many more arguments.
     */
    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public class_1863 method_64577() { return server.method_3772(); }
}

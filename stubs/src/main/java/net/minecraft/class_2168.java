// Stand-in for Minecraft's ServerCommandSource (yarn net.minecraft.server.command.ServerCommandSource).
package net.minecraft;

import java.util.function.Consumer;

public class class_2168 {
    private final class_3222 player;
    private final int level;
    private final Consumer<class_2561> output;

    public class_2168(class_3222 player, int level, Consumer<class_2561> output) {
        this.player = player;
        this.level = level;
        this.output = output;
    }

    public boolean method_9259(int level) { return this.level >= level; }
    public class_3222 method_44023() { return player; }
    /**
     * Here the world comes from the player.
     */
    public class_3218 method_9225() { return (class_3218) player.method_73183(); }
    public void method_45068(class_2561 message) { output.accept(message); }
    public class_5455 method_30497() { return method_9225().method_30349(); }
}

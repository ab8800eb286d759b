// Stand-in for Minecraft's server (net.minecraft.server.MinecraftServer); its main is the example: an operator's commands from standard input.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1863;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * Unlike the game's abstract server, this one is built directly and runs no tick loop.
 */
public class MinecraftServer {
    private final class_1863 recipeManager = new class_1863();
    private final class_3218 world = new class_3218(this);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    // Starts the server: commands are registered, then SERVER_STARTING fires
    public MinecraftServer() {
        // Registry access is passed as null, where Fabric hands listeners a real one.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    public class_1863 method_3772() { return recipeManager; }

    // A player joins from this JVM's client: the client gets its world and player, then the join event fires
    public class_3222 join() {
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        class_3222 player = new class_3222(world);
        client.field_1761 = new class_636(player);
        // The packet sender is null here, unlike Fabric's join event, which supplies one.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
        return player;
    }

    public static void main(String[] args) throws IOException {
        MinecraftServer server = new MinecraftServer();
        class_2168 operator = new class_2168(server.join(), 2, message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.dispatcher.execute(line.strip().replaceFirst("^/", ""), operator);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }
}

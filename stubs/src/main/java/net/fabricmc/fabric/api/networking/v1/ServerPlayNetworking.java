// Stand-in for Fabric API's ServerPlayNetworking (net.fabricmc.fabric.api.networking.v1): encodes a payload and delivers it to the client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        // The player is ignored: every payload reaches the one shared client.
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().comp_2242() + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        // Server and client share this JVM, as in single-player
        ClientPlayNetworking.handle(codec.decode(buf));
    }
}

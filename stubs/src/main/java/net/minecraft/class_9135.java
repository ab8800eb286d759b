// Stand-in for Minecraft's PacketCodecs (yarn net.minecraft.network.codec.PacketCodecs).
package net.minecraft;

import java.nio.charset.StandardCharsets;

public interface class_9135 {
    class_9139<class_9129, String> field_48554 = new class_9139<>() {
        public String decode(class_9129 buf) {
            byte[] bytes = new byte[buf.readInt()];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        // An int length, no cap; vanilla uses a capped VarInt.
        public void encode(class_9129 buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length).writeBytes(bytes);
        }
    };
}

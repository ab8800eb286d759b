// Stand-in for Minecraft's RegistryByteBuf (yarn net.minecraft.network.RegistryByteBuf): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * Fixed at 2 MiB here, while a Netty buffer grows as written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 21);
    private int readerIndex;

    public class_9129 writeInt(int value) {
        bytes.putInt(value);
        return this;
    }

    public class_9129 writeBytes(byte[] source) {
        bytes.put(source);
        return this;
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }

    public class_9129 readBytes(byte[] target) {
        bytes.get(readerIndex, target);
        readerIndex += target.length;
        return this;
    }
}

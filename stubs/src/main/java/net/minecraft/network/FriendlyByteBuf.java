// Stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 20);

    public void writeUtf(String text) {
        writeByteArray(text.getBytes(StandardCharsets.UTF_8));
    }

    public String readUtf() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    public void writeByteArray(byte[] bytes) {
        // Lengths take four fixed bytes here, where Minecraft writes a VarInt.
        buffer.putInt(bytes.length).put(bytes);
    }

    public byte[] readByteArray() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }

    public FriendlyByteBuf flip() {
        buffer.flip();
        return this;
    }
}

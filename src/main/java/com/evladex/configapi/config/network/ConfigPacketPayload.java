/*
 * Network payload that carries one config file's name and raw bytes. The codec writes the name as
 * a UTF string followed by the byte array and reads them back in the same order.
 */
package com.evladex.configapi.config.network;

import com.evladex.configapi.api.SimpleResourceLocation;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ConfigPacketPayload implements CustomPacketPayload {
    /**
     * The packet id is configapi:config_sync.
     */
    public static final Type<ConfigPacketPayload> TYPE = new Type<>(SimpleResourceLocation.location("configapi", "config_sync"));
    public static final StreamCodec<FriendlyByteBuf, ConfigPacketPayload> CODEC = StreamCodec.of((buffer, payload) -> {
        buffer.writeUtf(payload.fileName);
        buffer.writeByteArray(payload.contents);
    }, buffer -> new ConfigPacketPayload(buffer.readUtf(), buffer.readByteArray()));

    private final String fileName;
    private final byte[] contents;

    public ConfigPacketPayload(String fileName, byte[] contents) {
        this.fileName = fileName;
        // The array is kept as given, not copied.
        this.contents = contents;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContents() {
        return contents;
    }

    @Override
    public Type<ConfigPacketPayload> type() {
        return TYPE;
    }
}

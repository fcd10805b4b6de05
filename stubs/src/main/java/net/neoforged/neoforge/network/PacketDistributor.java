// Stand-in.
package net.neoforged.neoforge.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> CHANNELS = new HashMap<>();

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // The player is ignored here, and the payload goes straight to its registered handler.
        CHANNELS.get(payload.type()).accept(payload);
    }
}

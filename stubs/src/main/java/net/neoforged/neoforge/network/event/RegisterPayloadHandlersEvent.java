// Stand-in.
package net.neoforged.neoforge.network.event;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.PacketDistributor;

public class RegisterPayloadHandlersEvent extends Event {

    public RegisterPayloadHandlersEvent registrar(String version) {
        // The version is ignored in this stub.
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, Context> handler) {
        PacketDistributor.CHANNELS.put(type, payload -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer.flip()), new Context());
        });
    }

    public static class Context {

        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // Runs the task at once on the calling thread, while NeoForge defers it to the main
            // thread.
            return CompletableFuture.runAsync(task, Runnable::run);
        }

        public void disconnect(Component reason) {
            System.out.println("disconnected: " + reason.getString());
        }
    }
}

/*
 * Boots the config API on NeoForge and ties its lifecycle to loader events. The constructor runs
 * ConfigAPI.init before subscribing anything, then registers setup and networking listeners on the
 * mod bus and server and player listeners on the game bus. Server start loads server configs, and
 * each login pushes the server's config files to that player as packets, which the client applies
 * on its main thread. Unloading happens when the server stops or when the singleplayer owner logs
 * out.
 */
package com.evladex.configapi.neoforge;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigEvents;
import com.evladex.configapi.config.network.ConfigNetwork;
import com.evladex.configapi.config.network.ConfigPacketPayload;
import com.evladex.configapi.platform.Services;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("configapi")
@SuppressWarnings({"unused", "UnstableApiUsage"})
public class ConfigAPINeoForge {

    public ConfigAPINeoForge(IEventBus bus) {
        ConfigAPI.init();

        bus.addListener(this::onClientSetup);
        bus.addListener(this::registerPayloadHandler);

        NeoForge.EVENT_BUS.addListener(this::onServerAboutToStart);
        NeoForge.EVENT_BUS.addListener(this::onPlayerLoggedIn);
        NeoForge.EVENT_BUS.addListener(this::onPlayerLoggedOut);
        NeoForge.EVENT_BUS.addListener(this::onServerStopped);
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        ConfigEvents.onClientLoad();

        // Screens are built only after client configs have loaded, and only when a screen helper
        // service is present.
        if (Services.CONFIG_SCREEN != null) {
            Services.CONFIG_SCREEN.createConfigScreen();
        }
    }

    private void registerPayloadHandler(final RegisterPayloadHandlersEvent event) {
        event.registrar("configapi")
                .playToClient(ConfigPacketPayload.TYPE, ConfigPacketPayload.CODEC, (payload, context) -> {
                    // Applying the configs is queued onto the main thread; if it throws, the
                    // client disconnects with the error message instead of continuing.
                    context.enqueueWork(() -> ConfigNetwork.acceptSyncedConfigs(payload.getFileName(), payload.getContents())).exceptionally(e -> {
                        context.disconnect(Component.literal("Failed ConfigSync: " + e.getMessage()));
                        return null;
                    });
                });
    }

    private void onServerAboutToStart(final ServerAboutToStartEvent event) {
        ConfigEvents.onServerLoad(event.getServer());
    }

    private void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Each config file is its own payload and goes to the joining player as a separate
            // packet.
            List<ConfigPacketPayload> configData = ConfigNetwork.getConfigSync();

            if (!configData.isEmpty()) {
                for (ConfigPacketPayload payload : configData) {
                    PacketDistributor.sendToPlayer(serverPlayer, payload);
                }
            }
        }
    }

    private void onPlayerLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event) {
        // The owner leaving ends the game; other players leave a running server.
        if (event.getEntity() instanceof ServerPlayer serverPlayer && serverPlayer.server.isSingleplayerOwner(serverPlayer.getGameProfile())) {
            // In singleplayer this unload can come before the one in onServerStopped, so
            // onUnloadServer may be reached twice in the same session.
            ConfigEvents.onUnloadServer();
        }
    }

    private void onServerStopped(final ServerStoppedEvent event) {
        ConfigEvents.onUnloadServer();
    }
}

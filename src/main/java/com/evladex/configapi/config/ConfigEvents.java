/*
 * Lifecycle hooks that load configs into place. At client start, CLIENT and COMMON configs load
 * from the game's config folder. At server start, SERVER configs load from the running world's
 * serverconfig folder, and when the server stops they go back to their defaults without being
 * saved.
 */
package com.evladex.configapi.config;

import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class ConfigEvents {

    public static void onClientLoad() {
        Path directory = Minecraft.getInstance().gameDirectory.toPath().resolve("config");
        Stream.of(Config.ConfigType.CLIENT, Config.ConfigType.COMMON).flatMap(ConfigTracker.get()::getConfigs).forEach(config -> config.load(directory));
    }

    public static void onServerLoad(MinecraftServer server) {
        ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).forEach(config -> loadWorldConfig(config, server.getWorldPath()));
    }

    public static void loadWorldConfig(Config config, Path world) {
        config.load(world.resolve("serverconfig"));
    }

    public static void onUnloadServer() {
        ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).forEach(Config::unload);
    }
}

// Stand-in.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private final String name;

    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    /**
     * A name string here, not Minecraft's GameProfile.
     */
    public String getGameProfile() {
        return name;
    }
}

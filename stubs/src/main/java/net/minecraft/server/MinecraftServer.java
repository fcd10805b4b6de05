// Stand-in: a local server that the launcher's player owns.
package net.minecraft.server;

import java.nio.file.Path;

public record MinecraftServer(Path getWorldPath, String owner) {

    public boolean isSingleplayerOwner(String name) {
        return name.equals(owner);
    }
}

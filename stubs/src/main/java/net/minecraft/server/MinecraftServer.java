// Stand-in.
package net.minecraft.server;

import java.nio.file.Path;

public class MinecraftServer {
    private final Path worldPath;

    public MinecraftServer(Path worldPath) {
        this.worldPath = worldPath;
    }

    public Path getWorldPath() {
        return worldPath;
    }
}

// Stand-in.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final File gameDirectory = new File(System.getProperty("gameDir", "run"));
    public Object level;
    public Screen screen;
    public MinecraftServer singleplayerServer;
    public final List<Runnable> tasks = new ArrayList<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean isLocalServer() {
        return singleplayerServer != null;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    /**
     * Each call gives a new, empty manager in this stub, unlike Minecraft, which returns its one
     * shared texture manager.
     */
    public TextureManager getTextureManager() {
        return new TextureManager();
    }

    // Queued for the client thread's loop.
    public void execute(Runnable task) {
        tasks.add(task);
    }
}

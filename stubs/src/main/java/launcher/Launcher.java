// Stand-in for the loader and the game: starts the mods named, then runs one command a line.
package launcher;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Launcher {
    // This client's player, who owns the local server.
    private static final String PLAYER = "Player";
    private static final Minecraft MINECRAFT = Minecraft.getInstance();
    private static final Screen MODS_LIST = new Screen(Component.literal("Mods")) {
        @Override
        public void onClose() {
        }
    };

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) command(line);
    }

    /**
     * Unlike the real loader, only RegisterPayloadHandlersEvent and FMLClientSetupEvent are posted
     * here, so common setup and the other lifecycle events never fire.
     */
    public static void start(String... modClasses) throws ReflectiveOperationException {
        IEventBus modBus = BusBuilder.builder().build();
        for (String name : modClasses) {
            Class<?> mod = Class.forName(name, true, Thread.currentThread().getContextClassLoader());
            mod.getConstructor(IEventBus.class).newInstance(modBus);
            System.out.println("constructed " + name);
        }
        post(modBus, new RegisterPayloadHandlersEvent());
        post(modBus, new FMLClientSetupEvent());
        MINECRAFT.tasks.forEach(Runnable::run);
        MINECRAFT.setScreen(MODS_LIST);
    }

    public static void command(String line) {
        String[] words = (line.trim() + " -1 -1").split("\\s+");
        int x = words[1].matches("-?\\d+") ? Integer.parseInt(words[1]) : 0, y = Integer.parseInt(words[2]);
        Screen screen = MINECRAFT.screen;
        // As in the game, a frame is drawn (here silently) before each input.
        if (words[0].equals("click") || words[0].equals("key")) screen.render(new GuiGraphics(new PrintStream(OutputStream.nullOutputStream())), x, y, 0);
        switch (words[0]) {
            case "open" -> ModList.get().getModContainerById(words[1]).flatMap(mod -> mod.getCustomExtension(IConfigScreenFactory.class)).ifPresentOrElse(
                    factory -> MINECRAFT.setScreen(factory.createScreen(MINECRAFT, screen)), () -> System.out.println(words[1] + " has no config screen"));
            case "render" -> screen.render(new GuiGraphics(System.out), x, y, 0);
            case "click" -> System.out.println("click handled: " + screen.mouseClicked(x, y, 0));
            case "key" -> System.out.println("key handled: " + screen.keyPressed(x, 0, 0));
            // Starting posts only ServerAboutToStartEvent and stopping only ServerStoppedEvent.
            // NeoForge also posts ServerStartingEvent and ServerStartedEvent on start and
            // ServerStoppingEvent on stop.
            case "server", "stop" -> {
                MINECRAFT.singleplayerServer = words[0].equals("stop") ? null : new MinecraftServer(MINECRAFT.gameDirectory.toPath().resolve("saves").resolve(words[1]), PLAYER);
                if (!MINECRAFT.isLocalServer()) MINECRAFT.level = null;
                post(NeoForge.EVENT_BUS, MINECRAFT.isLocalServer() ? new ServerAboutToStartEvent(MINECRAFT.singleplayerServer) : new ServerStoppedEvent());
            }
            // NAME: another player; none: this client's player, the server's owner.
            case "join", "leave" -> {
                ServerPlayer player = new ServerPlayer(MINECRAFT.singleplayerServer, words.length > 3 ? words[1] : PLAYER);
                if (words.length < 4) MINECRAFT.level = words[0].equals("join") ? player : null;
                post(NeoForge.EVENT_BUS, words[0].equals("join") ? new PlayerEvent.PlayerLoggedInEvent(player) : new PlayerEvent.PlayerLoggedOutEvent(player));
            }
        }
        System.out.println("screen: " + (MINECRAFT.screen == MODS_LIST ? "mods list" : MINECRAFT.screen.getClass().getSimpleName()));
    }

    private static void post(IEventBus bus, Event event) {
        bus.post(event);
        System.out.println("posted " + event.getClass().getSimpleName());
    }
}

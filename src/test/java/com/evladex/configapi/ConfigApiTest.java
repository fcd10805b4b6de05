/*
 * End-to-end tests that start the launcher once with this library and an example mod in a
 * temporary game folder. They drive screens and server events through text commands and check the
 * printed output and the files on disk. Because the launch is shared, tests share state: after
 * each test the local server is stopped and the library's client values are reset and saved. run
 * captures everything printed while its commands execute, including draw calls and event logs.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigEvents;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.config.network.ConfigNetwork;
import com.evladex.configapi.example.ClientConfigs;
import com.example.examplemod.ExampleMod;
import launcher.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConfigApiTest {
    static Path game, clientFile, serverFile;

    @BeforeAll
    static void start() throws Exception {
        game = Files.createTempDirectory("game");
        clientFile = game.resolve("config/configapi-client.toml");
        serverFile = game.resolve("saves/world/serverconfig/examplemod-server.toml");
        System.setProperty("gameDir", game.toString());
        Launcher.start("com.evladex.configapi.neoforge.ConfigAPINeoForge", "com.example.examplemod.ExampleMod");
    }

    @AfterEach
    void reset() {
        run("stop");
        // Resetting also writes the client file, so the next test starts from defaults on disk.
        ConfigTracker.get().getConfigsByMod().get("configapi").get(Config.ConfigType.CLIENT).forEach(Config::resetAllConfigs);
    }

    static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush sends each println into the buffer before System.out is restored.
        System.setOut(new PrintStream(printed, true));
        for (String command : commands) Launcher.command(command);
        System.setOut(out);
        return printed.toString();
    }

    static void assertHas(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), part);
    }

    @Test
    void loadWritesDefaultsAndReadsTheEditedFile() throws Exception {
        assertHas(Files.readString(clientFile), "Tooltip\nKeyTooltipColor = \"YELLOW\"");
        // PINK is rejected, which the YELLOW in the rewritten file shows. The missing
        // EntriesAreHighlighted takes its default, and the file is written back in full.
        Files.writeString(clientFile, "ConfigTypeTitles = true\nKeyTooltipColor = \"PINK\"");
        ConfigEvents.onClientLoad();
        assertTrue(ClientConfigs.ConfigTypeTitles.getValue());
        assertHas(Files.readString(clientFile), "EntriesAreHighlighted = true", "KeyTooltipColor = \"YELLOW\"");
    }

    @Test
    void anotherModRegistersItsServerConfig() {
        // The launcher constructed ExampleMod, which registered a SERVER config under its own id.
        // No world is loaded, so the enum still holds its default.
        assertTrue(ConfigTracker.get().getConfigsByMod().get("examplemod").containsKey(Config.ConfigType.SERVER));
        assertEquals(ExampleMod.Difficulty.NORMAL, ExampleMod.StartDifficulty.getValue());
    }

    @Test
    void configListShowsRowsTexturesAndTitles() {
        // Render output names the textures and row labels that were drawn, so drawing is checked
        // as text.
        assertHas(run("open configapi", "render"), "menu_list_background.png at 0,0", "configapi_modlogo", "client_file.png", "\"configapi-client.toml\" [GRAY]");
        // With type titles on, the example mod's list shows a Server heading, and the bottom
        // button leads to the type picker.
        ClientConfigs.ConfigTypeTitles.setValue(true);
        assertHas(run("open examplemod", "render", "click 300 220"), "examplemod:textures/gui/background.png", "options_background.png",
                "logo_background.png", "\"Server Configurations\"", "screen: ConfigTypeSelectionScreen");
    }

    @Test
    void openConfigFileNeedsASelectionAndWritesAMissingFile() throws Exception {
        Files.delete(clientFile);
        // Nothing opens while no row is selected. After the first row is selected, the button
        // writes the missing file and then opens it.
        assertFalse(run("open configapi", "click 100 220").contains("open file"));
        assertHas(run("click 100 50", "click 100 220"), "open file " + clientFile);
        assertTrue(Files.exists(clientFile));
    }

    @Test
    void rowResetPutsTheDefaultsBackAndGreysOut() {
        ClientConfigs.EntriesAreHighlighted.setValue(false);
        // Clicking the row's reset button at x 360 restores the default, and the button is then
        // drawn inactive.
        assertHas(run("open configapi", "click 360 50", "render", "render"), "\"Reset\" inactive");
        assertTrue(ClientConfigs.EntriesAreHighlighted.getValue());
    }

    @Test
    void valueEditorTogglesCyclesResetsAndSavesOnDone() throws Exception {
        // Enter (257) on the selected row opens the value editor. Hovering the names shows the row
        // fill, the coloured tooltips and the enum's allowed values.
        assertHas(run("open configapi", "click 100 50", "key 257", "render 150 45", "render 150 95"), "fill",
                "\"EntriesAreHighlighted\" [YELLOW]", "Allowed Values: BLACK, DARK_BLUE", "[GREEN]");
        // The clicks flip the boolean, then cycle, reset and cycle the colour once, so it ends one
        // step past its default. With highlighting now off, hovering draws no fill.
        assertFalse(run("click 250 40", "click 250 90", "click 250 90", "click 310 90", "click 250 90", "render 150 45").contains("fill"));
        // Done saves, so the file now holds the edited values.
        run("click 300 220");
        assertHas(Files.readString(clientFile), "EntriesAreHighlighted = false", "KeyTooltipColor = \"WHITE\"");
    }

    @Test
    void worldPickerEditsThePickedWorldsFile() throws Exception {
        Files.createDirectories(game.resolve("saves/alpha"));
        // Picks the mod's server config and then the first world, alpha, flips PvpEnabled and
        // closes with Escape (256).
        run("open examplemod", "click 300 50", "click 200 40", "click 250 40", "key 256");
        assertHas(Files.readString(game.resolve("saves/alpha/serverconfig/examplemod-server.toml")), "PvpEnabled = true");
        // Closing saved to alpha's file and then unloaded the config, so the value in memory is
        // back to false.
        assertFalse(ExampleMod.PvpEnabled.getValue());
    }

    @Test
    void serverStartLoadsTheWorldsValuesAndStopPutsThemBack() throws Exception {
        Files.createDirectories(serverFile.getParent());
        Files.writeString(serverFile, "PvpEnabled = true");
        run("server world", "join guest", "leave guest");
        // The world's true was loaded at server start and stays through a guest joining and
        // leaving. Stopping resets it to false.
        assertTrue(ExampleMod.PvpEnabled.getValue());
        run("stop");
        assertFalse(ExampleMod.PvpEnabled.getValue());
        // After the owner leaves a restarted server, the values are back to defaults while the
        // file still says true.
        run("server world", "leave");
        assertFalse(ExampleMod.PvpEnabled.getValue());
        assertHas(Files.readString(serverFile), "PvpEnabled = true");
    }

    @Test
    void joiningPlayerGetsTheServerFileAndABadOneDisconnects() throws Exception {
        run("server world");
        // Written after the server started: joining sends the file's current bytes, and they are
        // applied to the values.
        Files.writeString(serverFile, "StartDifficulty = \"EASY\"");
        run("join");
        assertEquals(ExampleMod.Difficulty.EASY, ExampleMod.StartDifficulty.getValue());
        // Incomplete TOML makes the join end in a disconnect.
        Files.writeString(serverFile, "PvpEnabled = ");
        assertHas(run("join"), "disconnected: Failed ConfigSync: ");
        // A file name that no server config has is refused.
        assertThrows(IllegalArgumentException.class, () -> ConfigNetwork.acceptSyncedConfigs("x.toml", new byte[0]));
    }
}

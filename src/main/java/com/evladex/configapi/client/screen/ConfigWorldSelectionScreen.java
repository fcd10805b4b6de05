/*
 * Lists the folders under the game's saves directory as worlds. Clicking one loads the given
 * config from that world's serverconfig folder and opens a ConfigScreen flagged as a world config.
 * The ConfigScreen saves and unloads the config on close, so the values hold the picked world's
 * settings only while the editor is open.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigEvents;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class ConfigWorldSelectionScreen extends ModScreen {

    private final String modName;
    private final Config config;
    private ModObjectSelectionList<WorldEntry> list;

    public ConfigWorldSelectionScreen(ModScreen lastScreen, String modName, Config config) {
        super(lastScreen, Component.literal("Pick a world for " + config.getFileName()));
        this.modName = modName;
        this.config = config;
    }

    @Override
    protected void init() {
        addWidget(list = new ModObjectSelectionList<>(getListBackgroundTexture(), minecraft, width, height - 64, 32, 24));
        // listFiles returns null when saves is missing or cannot be read. Only directories count
        // as worlds.
        File[] worlds = new File(minecraft.gameDirectory, "saves").listFiles(File::isDirectory);
        // A null listing becomes an empty list. Folders are sorted by path name, so "alpha" comes
        // before "world".
        Arrays.stream(Objects.requireNonNullElse(worlds, new File[0])).sorted().forEach(world -> list.children().add(new WorldEntry(world)));
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.render(graphics, mouseX, mouseY, partialTicks);
        list.render(graphics, mouseX, mouseY, partialTicks);
    }

    public class WorldEntry extends ModObjectSelectionList.Entry<WorldEntry> {
        private final File world;

        public WorldEntry(File world) {
            this.world = world;
        }

        @Override
        public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.render(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
            // Centred on the whole screen width, not on the entry's own bounds.
            graphics.drawCenteredString(font, getNarration(), width / 2, entryTop + 6, 16777215);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Any mouse button picks the row. load creates the folder and writes the file with
            // defaults when it is missing or has invalid entries.
            ConfigEvents.loadWorldConfig(config, world.toPath());
            // Scroll 0 and worldConfig true, so closing the editor writes to this world's file and
            // then resets the values.
            minecraft.setScreen(new ConfigScreen(ConfigWorldSelectionScreen.this, Component.empty(), modName, config, 0, true));
            return true;
        }

        @Override
        public @NotNull Component getNarration() {
            return Component.literal(world.getName());
        }
    }
}

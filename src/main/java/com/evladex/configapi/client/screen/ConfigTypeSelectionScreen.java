/*
 * Shows the given configs as a scrollable list with a Done button and an Open Config File button
 * under it. Each config gets one row, and while ConfigTypeTitles is on, a bold yellow heading
 * comes before the first config of each type. A NormalEntry row's button opens a ConfigScreen for
 * its config. A ServerEntry row is used for a SERVER config when no local server is running, and
 * its button opens a ConfigWorldSelectionScreen instead. Clicking a row selects it, and each frame
 * the screen reads that selection to decide whether Open Config File is usable.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.api.SimpleResourceLocation;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.example.ClientConfigs;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ConfigTypeSelectionScreen extends ModScreen {

    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;

    private Button doneButton;
    private ConfigTypeSelectionList list;
    private Button openFileButton;

    public ConfigTypeSelectionScreen(Screen lastScreen, ResourceLocation background, ResourceLocation listBackground, ResourceLocation logoLocation, Component title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(lastScreen, title, background, listBackground, logoLocation);
        this.configs = configs;
    }

    @Override
    protected void init() {
        // addWidget only registers these for input, which is why render draws the list and both
        // buttons itself; each call to init builds new ones.
        addWidget(list = new ConfigTypeSelectionList(40));
        // Done takes the right half of a 300 px strip centred on the screen and Open Config File
        // the left half; with width 400 they span x 200..350 and 50..200, 27 px above the bottom.
        addWidget(doneButton = Button.builder(CommonComponents.GUI_DONE, (button) -> onClose()).bounds(width / 2, height - 27, 150, 20).build());
        addWidget(openFileButton = Button.builder(Component.literal("Open Config File"), button -> {
            ConfigTypeSelectionList.Entry selected = list.getSelected();
            if(selected == null)
                return;

            // A config that was never written has no file yet, so it is saved first to give the
            // open request a file to point to.
            if (!selected.config.getConfigFile().exists()) selected.config.save();
            Style style = Style.EMPTY.withClickEvent(new ClickEvent(ClickEvent.Action.OPEN_FILE, selected.config.getConfigFile().getAbsolutePath()));
            handleComponentClicked(style);
        }).bounds(width / 2 - 150, height - 27, 150, 20).build());
        super.init();
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.render(graphics, mouseX, mouseY, partialTicks);
        list.render(graphics, mouseX, mouseY, partialTicks);
        doneButton.render(graphics, mouseX, mouseY, partialTicks);
        openFileButton.render(graphics, mouseX, mouseY, partialTicks);

        // This is set after the button has been drawn, so a change of selection shows from the
        // next frame. Title rows and ServerEntry rows leave it inactive, while a SERVER config on
        // a local server is a NormalEntry and can still be opened.
        openFileButton.active = list.getSelected() instanceof ConfigTypeSelectionList.TypeEntry typeEntry && !typeEntry.isServerConfig;
    }

    public class ConfigTypeSelectionList extends ModObjectSelectionList<ConfigTypeSelectionList.Entry> {

        public ConfigTypeSelectionList(int itemHeight) {
            // The list starts 32 px from the top and is 64 px shorter than the screen. Each row is
            // itemHeight px high, and init passes 40.
            super(ConfigTypeSelectionScreen.this.getListBackgroundTexture(), ConfigTypeSelectionScreen.this.minecraft, ConfigTypeSelectionScreen.this.width, ConfigTypeSelectionScreen.this.height - 64, 32, itemHeight);
            constructEntries();
        }

        public void constructEntries() {
            // Tracks which types already have a heading, so each type gets at most one title row
            // even if its configs are spread over several map values.
            HashSet<Config.ConfigType> addedConfigTypes = new HashSet<>();
            configs.values().forEach(configs -> {
                for (Config config : configs) {
                    if (ClientConfigs.ConfigTypeTitles.getValue() && !addedConfigTypes.contains(config.getType())) {
                        addedConfigTypes.add(config.getType());
                        addEntry(new Entry(config, true));
                    }

                    // Only a SERVER config while not on a local server becomes a ServerEntry, with
                    // the world picker and no reset button; every other config, SERVER on a local
                    // server included, becomes a NormalEntry.
                    if (config.getType() == Config.ConfigType.SERVER && !Minecraft.getInstance().isLocalServer())
                        addEntry(new ServerEntry(config));
                    else
                        addEntry(new NormalEntry(config));
                }
            });
        }

        @Override
        public int getRowWidth() {
            return width;
        }

        @Override
        protected int getScrollbarPosition() {
            return width - 50;
        }

        /**
         * In this file Entry is built directly only for type headings; TypeEntry passes false and
         * supplies its own narration, since title stays null when the flag is false.
         */
        public class Entry extends ModObjectSelectionList.Entry<ConfigTypeSelectionList.Entry> {
            private final boolean isConfigTypeTitle;
            private Component title;
            protected final Config config;

            public Entry(Config config, final boolean isConfigTypeTitle) {
                this.config = config;
                this.isConfigTypeTitle = isConfigTypeTitle;

                if (isConfigTypeTitle)
                    title = Component.literal(config.getType().getFormattedName() + " Configurations").withStyle(ChatFormatting.BOLD, ChatFormatting.YELLOW);
            }

            @Override
            public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.render(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                int entryWidth = entryRight - entryLeft;
                // Half the row width, not offset by entryLeft, is used as an absolute x position;
                // 16777215 is white (0xFFFFFF).
                int entryCenter = entryWidth / 2;

                if (isConfigTypeTitle) {
                    graphics.drawCenteredString(font, title, entryCenter, entryTop + 10, 16777215);
                }
            }

            @Override
            public @NotNull Component getNarration() {
                return title;
            }
        }

        public class NormalEntry extends TypeEntry {

            public NormalEntry(Config config) {
                super(config, false);

                // The button opens a ConfigScreen for this config, passing this screen as the
                // parent and this screen's title as a string.
                this.openConfigButton = ConfigScreenUtils.createModifyButton(button -> {
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.minecraft).setScreen(new ConfigScreen(ConfigTypeSelectionScreen.this, Component.empty(), ConfigTypeSelectionScreen.this.title.getString(), config, 0, false));
                });
            }
        }

        public class ServerEntry extends TypeEntry {

            public ServerEntry(Config config) {
                super(config, true);

                this.openConfigButton = ConfigScreenUtils.createPickWorldButton(button -> {
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.minecraft).setScreen(new ConfigWorldSelectionScreen(ConfigTypeSelectionScreen.this, ConfigTypeSelectionScreen.this.title.getString(), config));
                });
            }
        }


        /**
         * Row for one config: a file icon, the type and file names, the open button set by the
         * subclass, and a reset button that exists only when isServerConfig is false.
         */
        public class TypeEntry extends Entry {
            protected Button openConfigButton;
            protected Button resetButton;
            protected final ImageWidget imageWidget;
            protected final Config config;
            protected final boolean isServerConfig;

            public TypeEntry(Config config, boolean isServerConfig) {
                super(config, false);
                this.config = config;
                this.isServerConfig = isServerConfig;

                // For server rows resetButton stays null; render, mouseClicked and keyPressed all
                // check isServerConfig before touching it.
                if (!isServerConfig) this.resetButton = ConfigScreenUtils.createIconResetButton(button -> config.resetAllConfigs());

                this.imageWidget = ImageWidget.texture(40, 40, getImageWidgetLocation(config), 40, 40);
            }

            @Override
            public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.render(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                int entryWidth = entryRight - entryLeft;
                int entryCenter = entryWidth / 2;

                if (!isServerConfig) {
                    resetButton.setPosition(entryCenter + 135, entryTop + 8);
                    resetButton.render(graphics, mouseX, mouseY, partialTicks);

                    // Reset is disabled once every value is already at its default.
                    resetButton.active = !config.allConfigsOnDefault();
                }

                // Layout is relative to entryCenter: icon at -160, text at -120, open button at
                // +75, reset at +135; with entryCenter 200 that gives x 40, 80, 275 and 335.
                imageWidget.setPosition(entryCenter - 160, entryTop - 2);
                imageWidget.render(graphics, mouseX, mouseY, partialTicks);

                // openConfigButton is assigned by NormalEntry or ServerEntry after this
                // constructor returns, and the text is drawn only once it exists.
                if (openConfigButton != null) {
                    openConfigButton.setPosition(entryCenter + 75, entryTop + 8);
                    openConfigButton.render(graphics, mouseX, mouseY, partialTicks);

                    // For a 20 px high button the type name lands 7 px below entryTop and the gray
                    // file name 20 px below it.
                    graphics.drawString(font, config.getType().getFormattedName(), entryCenter - 120, entryTop + openConfigButton.getHeight() / 2 - 3, 16777215);
                    graphics.drawString(font, Component.literal(config.getFileName()).withStyle(ChatFormatting.GRAY), entryCenter - 120, entryTop + openConfigButton.getHeight() / 2 + 10, 16777215);
                }
            }

            private static ResourceLocation getImageWidgetLocation(Config config) {
                // The icon path is built from the type's extension(), as
                // textures/gui/widget/<extension>_file.png in the configapi namespace.
                return SimpleResourceLocation.location("configapi", "textures/gui/widget/" + config.getType().extension() + "_file.png");
            }

            @Override
            public boolean mouseClicked(double mouseX, double mouseY, int button) {
                // Selecting first lets the Open Config File button follow the clicked row even
                // when the click hits no button. The || chain stops at the first button that takes
                // the click, so reset sees it only if the open button did not.
                ConfigTypeSelectionScreen.this.list.setSelected(this);
                if (!isServerConfig)
                    return openConfigButton.mouseClicked(mouseX, mouseY, button) || resetButton.mouseClicked(mouseX, mouseY, button);
                else
                    return openConfigButton.mouseClicked(mouseX, mouseY, button);
            }

            @Override
            public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
                // Keys go to the open button, then the reset button, then the default entry
                // handling, stopping at the first that consumes them.
                if (!isServerConfig)
                    return openConfigButton.keyPressed(keyCode, scanCode, modifiers) || resetButton.keyPressed(keyCode, scanCode, modifiers) || super.keyPressed(keyCode, scanCode, modifiers);
                else
                    return openConfigButton.keyPressed(keyCode, scanCode, modifiers) || super.keyPressed(keyCode, scanCode, modifiers);
            }

            @Override
            public @NotNull Component getNarration() {
                return Component.literal(config.getFileName());
            }
        }
    }
}

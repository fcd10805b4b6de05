/*
 * Lists every value of one Config as a row with two buttons: one cycles the value and one resets
 * it. init builds the rows from config.getValues() and restores the given scroll offset. The row
 * buttons change values in memory and refresh only their own row. Reset All resets every value,
 * saves the file and refreshes every row. Apart from Reset All, nothing reaches disk until the
 * screen closes and saves. A config that was opened for a picked world is then unloaded, so its
 * values return to their defaults.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.example.ClientConfigs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends ModScreen {

    private final String modName;
    private final Config config;
    /**
     * Applied once in init. The world picker always passes 0.
     */
    private final int scrollAmount;
    /**
     * True when the config was loaded from a picked world's folder. onClose then unloads it after
     * saving.
     */
    private final boolean worldConfig;

    private ValueList<ValueEntry> list;
    private Button resetAllButton;
    private Button doneButton;

    public ConfigScreen(ModScreen lastScreen, Component title, String modName, Config config, int scrollAmount, boolean worldConfig) {
        super(lastScreen, title);
        this.modName = modName;
        this.config = config;
        this.scrollAmount = scrollAmount;
        this.worldConfig = worldConfig;
    }

    @Override
    protected void init() {
        addWidget(list = new ValueList<>(getListBackgroundTexture(), minecraft, width, height - 64, 32, 25));
        config.getValues().forEach(value -> list.children().add(new ValueEntry(value)));
        list.setScrollAmount(scrollAmount);
        // Reset All and Done are each 150 wide and meet at the centre of the screen, 27 pixels
        // above the bottom edge.
        addWidget(resetAllButton = Button.builder(Component.literal("Reset All"), button -> {
            // resetAllConfigs also saves, so the defaults are on disk before Done is pressed.
            config.resetAllConfigs();
            list.refreshEntries();
        }).bounds(width / 2 - 150, height - 27, 150, 20).build());
        addWidget(doneButton = Button.builder(CommonComponents.GUI_DONE, button -> onClose()).bounds(width / 2, height - 27, 150, 20).build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Draws the background, logo and title first, so the list and buttons paint over them.
        super.render(graphics, mouseX, mouseY, partialTicks);
        // Shows the mod name and the file name, for example "Example: examplemod-server.toml", at
        // y 20 below the screen title.
        graphics.drawCenteredString(font, Component.literal(modName + ": " + config.getFileName()), width / 2, 20, 16777215);
        list.render(graphics, mouseX, mouseY, partialTicks);
        resetAllButton.render(graphics, mouseX, mouseY, partialTicks);
        doneButton.render(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void onClose() {
        // Must come before unload. unload puts every value back to its default, so saving
        // afterwards would write defaults instead of the edits.
        config.save();
        if (worldConfig) config.unload();
        super.onClose();
    }

    /**
     * One row per value. Its two buttons sit in the row's children and are placed again on every
     * render.
     */
    public class ValueEntry extends ValueList.Entry<ValueEntry> {
        private final ConfigValueTypes.ConfigValue<?> value;
        private final Button valueButton;
        private final Button resetButton;

        public ValueEntry(ConfigValueTypes.ConfigValue<?> value) {
            super(value.getName());
            this.value = value;
            // Cycling changes only the value in memory: a boolean flips and an enum moves to its
            // next constant.
            children.add(valueButton = Button.builder(Component.empty(), button -> {
                value.cycle();
                refreshEntry();
            }).bounds(0, 0, 80, 20).build());
            children.add(resetButton = ConfigScreenUtils.createIconResetButton(button -> {
                value.reset();
                refreshEntry();
            }));
            // Called once here so the buttons show the current value and reset state before the
            // first frame.
            refreshEntry();
        }

        @Override
        public void refreshEntry() {
            // toFileValue gives the Boolean itself or the enum constant's name, so the label reads
            // like the file, for example "true" or "NORMAL".
            valueButton.setMessage(Component.literal(String.valueOf(value.toFileValue())));
            // The reset button is greyed out while the value equals its default.
            resetButton.active = !value.isDefault();
        }

        @Override
        public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.render(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
            graphics.drawString(font, getEntryName(), entryLeft + 4, entryTop + 6, 16777215);
            // Laid out from the right edge. The 80-wide value button spans right-104 to right-24,
            // and the 20-wide reset button spans right-22 to right-2, leaving 2-pixel gaps.
            valueButton.setPosition(entryRight - 104, entryTop);
            valueButton.render(graphics, mouseX, mouseY, partialTicks);
            resetButton.setPosition(entryRight - 22, entryTop);
            resetButton.render(graphics, mouseX, mouseY, partialTicks);

            // The tooltip shows only over the name area left of the value button, so it never
            // covers the buttons.
            if (hovered && mouseX < entryRight - 104) {
                // The tooltip has the name in KeyTooltipColor, then the comment if there is one.
                // For enums a last line lists the constants in declaration order, for example
                // "Allowed Values: EASY, NORMAL, HARD".
                List<Component> tooltip = new ArrayList<>(List.of(Component.literal(value.getName()).withStyle(ClientConfigs.KeyTooltipColor.getValue())));
                if (value.getComment() != null) tooltip.add(Component.literal(value.getComment()));
                if (value instanceof ConfigValueTypes.EnumValue<?> enumValue) {
                    String allowed = Arrays.stream(enumValue.getPossibleValues()).map(Enum::name).collect(Collectors.joining(", "));
                    tooltip.add(Component.literal("Allowed Values: " + allowed).withStyle(ClientConfigs.PossibleValuesTooltipColor.getValue()));
                }
                graphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
            }
        }
    }
}

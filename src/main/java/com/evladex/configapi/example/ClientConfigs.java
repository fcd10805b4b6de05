/*
 * Declares four client-side settings and hands them to the config system through the IConfigurator
 * contract. The static value fields stay null until configure runs, after which each holds the
 * handle for its key. getConfigBuilder supplies the shared static BUILDER, while configure writes
 * to whichever builder it is given.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import net.minecraft.ChatFormatting;

public class ClientConfigs implements IConfigurator {

    public final static ConfigBuilder BUILDER = new ConfigBuilder();

    public static ConfigValueTypes.BooleanValue EntriesAreHighlighted;
    public static ConfigValueTypes.BooleanValue ConfigTypeTitles;
    public static ConfigValueTypes.EnumValue<ChatFormatting> KeyTooltipColor;
    public static ConfigValueTypes.EnumValue<ChatFormatting> PossibleValuesTooltipColor;

    @Override
    public void configure(ConfigBuilder builder) {
        // Each comment call comes right before the define it describes; the defaults are true,
        // false, YELLOW and GREEN in that order.
        EntriesAreHighlighted = builder.comment("If this is false and you are hovering over a list, inside the ConfigScreen, the entries will NOT be highlighted.")
                .define("EntriesAreHighlighted", true);

        ConfigTypeTitles = builder.comment("This happens only in ConfigTypeSelectionScreen. If false, then the Titles, like Client Configurations do not appear.")
                .define("ConfigTypeTitles", false);

        KeyTooltipColor = builder.comment("Changes the color of the key (name) inside the Tooltip")
                .defineEnum("KeyTooltipColor", ChatFormatting.YELLOW);

        PossibleValuesTooltipColor = builder.comment("This changes the colors of Range and Allowed Values")
                .defineEnum("PossibleValuesTooltipColor", ChatFormatting.GREEN);
    }

    @Override
    public ConfigBuilder getConfigBuilder() {
        return BUILDER;
    }
}

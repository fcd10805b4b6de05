/*
 * Shared helpers for the config screens. The button factories give fixed sizes at position 0,0,
 * and callers move the buttons before drawing them. highlightEntry tints a hovered row only while
 * a client option allows it.
 */
package com.evladex.configapi.client;

import com.evladex.configapi.example.ClientConfigs;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfigScreenUtils {

    public static Button createModifyButton(Button.OnPress onPress) {
        return Button.builder(Component.literal("Modify"), onPress).bounds(0, 0, 56, 20).build();
    }

    public static Button createPickWorldButton(Button.OnPress onPress) {
        return Button.builder(Component.literal("Pick World"), onPress).bounds(0, 0, 56, 20).build();
    }

    public static Button createIconResetButton(Button.OnPress onPress) {
        return Button.builder(Component.literal("Reset"), onPress).bounds(0, 0, 20, 20).build();
    }

    public static void highlightEntry(GuiGraphics graphics, int left, int right, int top, int height, boolean hovered) {
        if (hovered && ClientConfigs.EntriesAreHighlighted.getValue()) {
            // Fills the row with white at a low alpha (0x20 in the top byte), so the row is
            // tinted, not covered. This draws only while the mouse is over the row and
            // EntriesAreHighlighted is on.
            graphics.fill(left, top, right, top + height, 0x20FFFFFF);
        }
    }
}

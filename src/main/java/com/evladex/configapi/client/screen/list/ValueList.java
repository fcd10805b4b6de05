/*
 * A list of container rows, each owning its own widgets, drawn over the same world-dependent
 * background as ModObjectSelectionList. refreshEntries asks every row to update itself through
 * refreshEntry, which each concrete Entry must supply. Each row's children list is what the list
 * uses for both input and narration, so a widget takes part in either only once a subclass adds it
 * there.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.api.SimpleResourceLocation;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ValueList<E extends ValueList.Entry<E>> extends ContainerObjectSelectionList<E> implements IBackgroundTexture {

    private static final ResourceLocation INWORLD_MENU_LIST_BACKGROUND = SimpleResourceLocation.location("textures/gui/inworld_menu_list_background.png");
    private final ResourceLocation listBackground;

    public ValueList(ResourceLocation listBackground, Minecraft minecraft, int width, int height, int top, int itemHeight) {
        super(minecraft, width, height, top, itemHeight);
        this.listBackground = listBackground;
    }

    @Override
    protected void renderListBackground(GuiGraphics graphics) {
        RenderSystem.enableBlend();
        // Outside a world this draws the passed texture dimmed to a quarter of its colour; inside
        // one it draws the fixed in-world texture, undimmed, with the colour restored afterwards.
        ResourceLocation resourceLocation = minecraft.level == null ? listBackground : INWORLD_MENU_LIST_BACKGROUND;
        if(minecraft.level == null)
            graphics.setColor(0.25f, 0.25f, 0.25f, 1.0f);
        graphics.blit(resourceLocation, getX(), getY(), getRight(), getBottom() + (int) getScrollAmount(), getWidth(), getHeight(), 32, 32);
        if(minecraft.level == null)
            graphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        return listBackground;
    }

    public void refreshEntries() {
        // Works only on rows already in the list and adds or removes none.
        children().forEach(Entry::refreshEntry);
    }

    public static abstract class Entry<E extends ValueList.Entry<E>> extends ContainerObjectSelectionList.Entry<E> {
        /**
         * Returned as is by both narratables and children, so adding a widget here makes it
         * receive input events and narration at once.
         */
        protected final List<AbstractWidget> children = new ArrayList<>();

        /**
         * Fixed at construction and read back through getEntryName.
         */
        private final String entryName;

        public Entry(String entryName) {
            this.entryName = entryName;
        }

        public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            // Draws only the hover and selection highlight; nothing here positions or draws the
            // widgets in children.
            ConfigScreenUtils.highlightEntry(graphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }

        public abstract void refreshEntry();

        @Override
        public @NotNull List<? extends NarratableEntry> narratables() {
            return children;
        }

        @Override
        public @NotNull List<? extends GuiEventListener> children() {
            return children;
        }

        public String getEntryName() {
            return entryName;
        }
    }
}

/*
 * A selection list whose background depends on whether a world is loaded. Outside a world it draws
 * the texture passed in, dimmed to a quarter brightness, and inside one it draws a fixed in-world
 * menu texture at full brightness. Its Entry base draws the hover and selection highlight, which
 * subclasses get by calling super.render first.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.api.SimpleResourceLocation;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.resources.ResourceLocation;

public class ModObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends ObjectSelectionList<E> implements IBackgroundTexture {

    private static final ResourceLocation INWORLD_MENU_LIST_BACKGROUND = SimpleResourceLocation.location("textures/gui/inworld_menu_list_background.png");
    private final ResourceLocation listBackground;

    public ModObjectSelectionList(ResourceLocation listBackground, Minecraft mc, int width, int height, int top, int itemHeight) {
        super(mc, width, height, top, itemHeight);
        this.listBackground = listBackground;
    }

    @Override
    protected void renderListBackground(GuiGraphics graphics) {
        RenderSystem.enableBlend();
        ResourceLocation resourceLocation = minecraft.level == null ? listBackground : INWORLD_MENU_LIST_BACKGROUND;
        // The colour is only changed for the out-of-world texture, and it is reset to white right
        // after so later drawing is not tinted.
        if(minecraft.level == null)
            graphics.setColor(0.25f, 0.25f, 0.25f, 1.0f);
        // Texture coordinates start from the list's right and bottom edges plus the scroll amount,
        // so the background pattern moves as the list scrolls.
        graphics.blit(resourceLocation, getX(), getY(), getRight(), getBottom() + (int) getScrollAmount(), getWidth(), getHeight(), 32, 32);

        if(minecraft.level == null)
            graphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }

    public static abstract class Entry<E extends ModObjectSelectionList.Entry<E>> extends ObjectSelectionList.Entry<E> {

        public void render(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            ConfigScreenUtils.highlightEntry(graphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }
    }

    @Override
    public ResourceLocation getBackgroundTexture() {
        // Returns the configured texture even while the in-world one is being drawn.
        return listBackground;
    }
}

/*
 * Base for the library's screens. It holds the screen to return to and three textures, draws the
 * background, logo and title, and goes back to the previous screen on close. Screens built with
 * the two-argument constructor copy their parent's textures, so a whole chain of screens shares
 * the textures of its first screen. The two-argument constructor reads the parent's fields, so the
 * parent must not be null there.
 */
package com.evladex.configapi.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class ModScreen extends Screen {
    private final Screen lastScreen;
    private final ResourceLocation background;
    private final ResourceLocation listBackground;
    private final ResourceLocation logoLocation;

    public ModScreen(Screen lastScreen, Component title, ResourceLocation background, ResourceLocation listBackground, ResourceLocation logoLocation) {
        super(title);
        this.lastScreen = lastScreen;
        this.background = background;
        this.listBackground = listBackground;
        this.logoLocation = logoLocation;
    }

    protected ModScreen(ModScreen lastScreen, Component title) {
        this(lastScreen, title, lastScreen.background, lastScreen.listBackground, lastScreen.logoLocation);
    }

    public ResourceLocation getListBackgroundTexture() {
        return listBackground;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.blit(background, 0, 0, 0, 0, width, height, 32, 32);
        // Draws the logo 24x24 from a 24x24 texture, 4 pixels in from the top-left corner.
        graphics.blit(logoLocation, 4, 4, 0, 0, 24, 24, 24, 24);
        graphics.drawCenteredString(font, title, width / 2, 12, 16777215);
    }

    @Override
    public void onClose() {
        // Children only reopen the parent screen. Any save or unload must happen in an override
        // before this call.
        minecraft.setScreen(lastScreen);
    }
}

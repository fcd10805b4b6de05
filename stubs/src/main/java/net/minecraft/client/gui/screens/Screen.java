// Stand-in.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int width, height;
    private final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        focused = null;
        init();
    }

    protected void init() {
    }

    /**
     * Empty here, unlike Minecraft's screen, which draws its background and added widgets.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
    }

    protected <T extends GuiEventListener> T addWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    public void handleComponentClicked(Style style) {
        // Prints the value in this stub, where Minecraft opens the file with the system's handler.
        System.out.println("open file " + style.clickEvent().value());
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (child.mouseClicked(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) onClose();
        return keyCode == 256 || focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }
}

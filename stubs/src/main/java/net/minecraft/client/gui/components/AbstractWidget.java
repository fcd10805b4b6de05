// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    private int x, y;
    protected int width, height;
    public boolean active = true;

    public AbstractWidget(int x, int y, int width, int height) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
    }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks);

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Bounds only in this stub, while Minecraft's widget also requires it to be active and
     * visible.
     */
    protected boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < getRight() && mouseY < getBottom();
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRight() {
        return x + width;
    }

    public int getBottom() {
        return y + height;
    }
}

// Stand-in.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractWidget {
    protected final Minecraft minecraft;
    private final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected;
    private double scrollAmount;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int top, int itemHeight) {
        super(0, top, width, height);
        this.minecraft = minecraft;
        this.itemHeight = itemHeight;
    }

    protected void addEntry(E entry) {
        children.add(entry);
    }

    public List<E> children() {
        return children;
    }

    public E getSelected() {
        return selected;
    }

    public void setSelected(E entry) {
        selected = entry;
    }

    public double getScrollAmount() {
        return scrollAmount;
    }

    /**
     * No clamping here, unlike Minecraft, which keeps the amount between zero and the list's
     * maximum scroll.
     */
    public void setScrollAmount(double scrollAmount) {
        this.scrollAmount = scrollAmount;
    }

    public int getRowWidth() {
        return 220;
    }

    protected int getScrollbarPosition() {
        return width / 2 + 124;
    }

    /**
     * Draws nothing in this stub, while Minecraft's list paints its background here.
     */
    protected void renderListBackground(GuiGraphics graphics) {
    }

    private int rowTop(int index) {
        return getY() + 4 + index * itemHeight - (int) scrollAmount;
    }

    private E entryAt(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - rowTop(0)) / itemHeight);
        return isMouseOver(mouseX, mouseY) && index >= 0 && index < children.size() ? children.get(index) : null;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        renderListBackground(graphics);
        int left = width / 2 - getRowWidth() / 2;
        for (int i = 0; i < children.size(); i++) {
            int top = rowTop(i);
            if (top + itemHeight > getY() && top < getBottom()) {
                E entry = children.get(i);
                entry.render(graphics, i, top, left, left + getRowWidth(), itemHeight - 4, mouseX, mouseY, entry == entryAt(mouseX, mouseY), partialTicks);
            }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        if (entry != null) {
            setSelected(entry);
            entry.mouseClicked(mouseX, mouseY, button);
        }
        return entry != null;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return selected != null && selected.keyPressed(keyCode, scanCode, modifiers);
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void render(GuiGraphics graphics, int index, int top, int left, int right, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);
    }
}

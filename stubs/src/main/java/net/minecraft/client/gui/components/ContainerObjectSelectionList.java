// Stand-in.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> extends AbstractSelectionList<E> {

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int top, int itemHeight) {
        super(minecraft, width, height, top, itemHeight);
    }

    public abstract static class Entry<E extends Entry<E>> extends AbstractSelectionList.Entry<E> {
        public abstract List<? extends GuiEventListener> children();

        public abstract List<? extends NarratableEntry> narratables();

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // No child gets focus here, unlike Minecraft, which focuses the child that takes the
            // click.
            return children().stream().anyMatch(child -> child.mouseClicked(mouseX, mouseY, button));
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            return children().stream().anyMatch(child -> child.keyPressed(keyCode, scanCode, modifiers));
        }
    }
}

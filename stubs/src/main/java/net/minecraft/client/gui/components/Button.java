// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;
    private Component message;

    private Button(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        message = builder.message;
        onPress = builder.onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(message, onPress, 0, 0, 150, 20);
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.button(message, getX(), getY(), width, height, active);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return isMouseOver(mouseX, mouseY) && press();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Enter presses here, while Minecraft's button also answers Space and keypad Enter.
        return keyCode == 257 && press();
    }

    private boolean press() {
        if (active) onPress.onPress(this);
        return active;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {

        public Builder bounds(int x, int y, int width, int height) {
            return new Builder(message, onPress, x, y, width, height);
        }

        public Button build() {
            return new Button(this);
        }
    }
}

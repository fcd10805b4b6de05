// Stand-in: prints what it would draw.
package net.minecraft.client.gui;

import java.io.PrintStream;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PrintStream out;

    public GuiGraphics(PrintStream out) {
        this.out = out;
    }

    private void print(String what, Object detail, int x, int y) {
        out.println(what + " " + detail + " at " + x + "," + y);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        drawString(font, Component.literal(text), x, y, color);
    }

    public void drawString(Font font, Component text, int x, int y, int color) {
        print("text", text, x, y);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        print("centered text", text, x, y);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        print("texture", texture, x, y);
    }

    /**
     * Ignored in this stub, unlike Minecraft, where it tints everything drawn afterwards until
     * reset.
     */
    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void fill(int left, int top, int right, int bottom, int color) {
        out.println("fill " + left + "," + top + " to " + right + "," + bottom);
    }

    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
        print("tooltip", lines, x, y);
    }

    public void button(Component label, int x, int y, int width, int height, boolean active) {
        print("button", label + (active ? " active" : " inactive"), x, y);
    }
}

// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ImageWidget extends AbstractWidget {
    private final ResourceLocation texture;

    private ImageWidget(int width, int height, ResourceLocation texture) {
        super(0, 0, width, height);
        this.texture = texture;
    }

    public static ImageWidget texture(int width, int height, ResourceLocation texture, int textureWidth, int textureHeight) {
        // The texture size is dropped in this stub, while Minecraft's widget keeps it for
        // sampling.
        return new ImageWidget(width, height, texture);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.blit(texture, getX(), getY(), 0, 0, width, height, width, height);
    }
}

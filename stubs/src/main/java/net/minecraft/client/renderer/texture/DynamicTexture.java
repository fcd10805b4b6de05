// Stand-in.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
        upload();
    }

    /**
     * Sends nothing to the GPU here, unlike Minecraft.
     */
    public void upload() {
    }

    public void bind() {
    }

    public NativeImage getPixels() {
        return pixels;
    }
}

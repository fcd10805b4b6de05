// Stand-in.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage read(InputStream stream) throws IOException {
        return new NativeImage(ImageIO.read(stream));
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /**
     * upload does nothing in this stub, while the real NativeImage sends its pixels to the bound
     * GPU texture.
     */
    public void upload(int level, int x, int y, int skipPixels, int skipRows, int width, int height, boolean blur, boolean clamp, boolean mipmap, boolean autoClose) {
    }
}

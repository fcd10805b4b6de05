// Stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {

    /**
     * Keeps nothing here, unlike Minecraft.
     */
    public void register(ResourceLocation location, DynamicTexture texture) {
    }
}

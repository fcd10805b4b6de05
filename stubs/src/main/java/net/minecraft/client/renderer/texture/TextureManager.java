// Stand-in.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {

    public ResourceLocation register(String name, DynamicTexture texture) {
        return ResourceLocation.fromNamespaceAndPath("minecraft", "dynamic/" + name + "_1");
    }
}

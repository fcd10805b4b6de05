/*
 * Lets a type supply the texture drawn behind it.
 */
package com.evladex.configapi.client;

import net.minecraft.resources.ResourceLocation;

public interface IBackgroundTexture {

    ResourceLocation getBackgroundTexture();
}

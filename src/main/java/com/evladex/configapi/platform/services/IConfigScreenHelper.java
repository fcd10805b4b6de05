/*
 * Platform hook that gives each mod's background, list background and logo textures, and says
 * whether a config screen should be created.
 */
package com.evladex.configapi.platform.services;

import net.minecraft.resources.ResourceLocation;

public interface IConfigScreenHelper {

    ResourceLocation getBackgroundTexture(String modId);

    ResourceLocation getListBackgroundTexture(String modId);

    ResourceLocation getModLogoLocation(String modId);

    boolean createConfigScreen();
}

/*
 * Supplies NeoForge client-side assets and screen registration for the config UI. Background and
 * list-background textures come from optional mod properties, with a shared built-in fallback. The
 * logo is read from the mod's own resource pack and registered as a dynamic texture.
 * createConfigScreen combines all three with the tracked configs to register a config screen
 * factory for every mod that has configs.
 */
package com.evladex.configapi.neoforge.platform;

import com.evladex.configapi.api.SimpleResourceLocation;
import com.evladex.configapi.client.screen.ConfigTypeSelectionScreen;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.platform.Services;
import com.evladex.configapi.platform.services.IConfigScreenHelper;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.IoSupplier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.resource.ResourcePackLoader;

@OnlyIn(Dist.CLIENT)
public class NeoForgeConfigScreenHelper implements IConfigScreenHelper {

    @Override
    public ResourceLocation getBackgroundTexture(String modId) {
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        if (container != null) {
            // The property is cast to String, so a non-string value in the mod's metadata throws
            // ClassCastException; an unknown mod or an absent property falls through to the
            // default path.
            String configBackground = (String) container.getModInfo().getModProperties().get("configBackground");
            if (configBackground != null) {
                return SimpleResourceLocation.location(configBackground);
            }
        }
        return SimpleResourceLocation.location("textures/gui/menu_list_background.png");
    }

    @Override
    public ResourceLocation getListBackgroundTexture(String modId) {
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        if (container != null) {
            String configListBackground = (String) container.getModInfo().getModProperties().get("configListBackground");
            if (configListBackground != null) {
                return SimpleResourceLocation.location(configListBackground);
            }
        }
        // Same fallback path as the main background, so both textures match when a mod sets
        // neither property.
        return SimpleResourceLocation.location("textures/gui/menu_list_background.png");
    }

    @Override
    public ResourceLocation getModLogoLocation(String modId) {
        // Unlike the background lookups, an unknown mod id fails here with an exception instead of
        // falling back.
        ModContainer container = ModList.get().getModContainerById(modId).orElseThrow(() -> new RuntimeException("The modId " + modId + " does not exist."));

        if (container.getModInfo().getLogoFile().isPresent()) {
            String logoFile = container.getModInfo().getLogoFile().get();
            TextureManager tm = Minecraft.getInstance().getTextureManager();
            NativeImage nativeImage = null;
            Pack.ResourcesSupplier resourcePack = ResourcePackLoader.getPackFor(modId).orElseThrow(() -> new RuntimeException("The modId " + modId + " does not exit"));

            // The pack is closed when this block ends, but the decoded image is already in memory.
            // A logo path the pack lacks leaves nativeImage null, which leads to the default logo
            // below.
            try (PackResources packResources = resourcePack.openPrimary(new PackLocationInfo("mod:" + modId, Component.empty(), PackSource.BUILT_IN, Optional.empty()))) {
                IoSupplier<InputStream> logoResource = packResources.getRootResource(logoFile);
                if (logoResource != null) {
                    try (InputStream logo = logoResource.get()) {
                        nativeImage = NativeImage.read(logo);
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Failed to get Root Resource", e);
            }

            if (nativeImage != null) {
                ResourceLocation resourceLocation = SimpleResourceLocation.location(modId + "_modlogo");
                // The lambda needs an effectively final copy of the reassigned local.
                NativeImage finalNativeImage = nativeImage;

                // Registration is deferred to the client thread while the location is returned at
                // once, so callers may hold it before the texture exists.
                Minecraft.getInstance().execute(() -> {
                    tm.register(resourceLocation, new DynamicTexture(finalNativeImage) {

                        // Uploads with the mod's logo blur setting
                        @Override
                        public void upload() {
                            bind();
                            NativeImage image = getPixels();
                            if (image != null) {
                                // Covers the full image from origin 0,0 at mip level 0; the blur
                                // flag is read from the container on each upload.
                                image.upload(0, 0, 0, 0, 0, image.getWidth(), image.getHeight(), container.getModInfo().getLogoBlur(), false, false, false);
                            }
                        }
                    });
                });

                return resourceLocation;
            }
        }
        return SimpleResourceLocation.location("configapi", "textures/gui/widget/logo_background.png");
    }

    @Override
    public boolean createConfigScreen() {
        // The lambda below cannot assign a local, so it records its result in this AtomicBoolean.
        AtomicBoolean isCreated = new AtomicBoolean(false);

        ModList.get().forEachModContainer((modId, modContainer) -> {
            Map<Config.ConfigType, LinkedHashSet<Config>> modConfigs = ConfigTracker.get().getConfigsByMod().get(modId);

            // Mods with no entry or an empty map get no screen, so the method returns true only if
            // at least one mod was registered.
            if (modConfigs != null && !modConfigs.isEmpty()) {
                String displayName = modContainer.getModInfo().getDisplayName();
                // Textures and logo are resolved once, during setup, and captured by the factory;
                // the logo lookup throws for a mod whose logo cannot be read.
                ResourceLocation background = Services.CONFIG_SCREEN.getBackgroundTexture(modId);
                ResourceLocation listBackground = Services.CONFIG_SCREEN.getListBackgroundTexture(modId);
                ResourceLocation logoLocation = Services.CONFIG_SCREEN.getModLogoLocation(modId);

                isCreated.set(true);
                // The factory builds a fresh selection screen each time it is opened, with the
                // caller's screen as parent.
                modContainer.registerExtensionPoint(IConfigScreenFactory.class, () -> (minecraft, parentScreen) -> new ConfigTypeSelectionScreen(parentScreen, background, listBackground, logoLocation, Component.literal(displayName), modConfigs));
            }
        });
        return isCreated.get();
    }
}

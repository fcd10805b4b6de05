// Stand-in.
package net.neoforged.neoforge.resource;

import java.net.URL;
import java.util.Optional;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.fml.ModList;

public class ResourcePackLoader {

    // The mods share the classpath here.
    public static Optional<Pack.ResourcesSupplier> getPackFor(String modId) {
        return ModList.get().getModContainerById(modId).map(mod -> location -> (PackResources) path -> {
            URL url = Thread.currentThread().getContextClassLoader().getResource(String.join("/", path));
            return url == null ? null : url::openStream;
        });
    }
}

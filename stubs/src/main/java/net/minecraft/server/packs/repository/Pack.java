// Stand-in.
package net.minecraft.server.packs.repository;

import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;

public class Pack {

    public interface ResourcesSupplier {
        PackResources openPrimary(PackLocationInfo location);
    }
}

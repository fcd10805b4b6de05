// Stand-in.
package net.minecraft.server.packs;

import java.io.InputStream;

import net.minecraft.server.packs.resources.IoSupplier;

public interface PackResources extends AutoCloseable {
    IoSupplier<InputStream> getRootResource(String... path);

    /**
     * Closing does nothing here, while the game's PackResources declares close without a body, so
     * each pack supplies its own.
     */
    @Override
    default void close() {
    }
}

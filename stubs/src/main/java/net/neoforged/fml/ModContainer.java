// Stand-in.
package net.neoforged.fml;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public record ModContainer(ModInfo getModInfo, Map<Class<?>, Supplier<?>> extensionPoints) {

    public <T> void registerExtensionPoint(Class<T> type, Supplier<T> extension) {
        extensionPoints.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(extensionPoints.get(type)).map(extension -> type.cast(extension.get()));
    }

    public record ModInfo(String getDisplayName, Optional<String> getLogoFile, boolean getLogoBlur, Map<String, Object> getModProperties) {
    }
}

// Stand-in: the mods that the META-INF/neoforge.mods.toml files on the classpath declare.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        Thread.currentThread().getContextClassLoader().resources("META-INF/neoforge.mods.toml").map(new TomlParser()::parse).forEach(toml -> {
            for (UnmodifiableConfig mod : toml.<List<UnmodifiableConfig>>get("mods")) {
                String modId = mod.get("modId");
                UnmodifiableConfig properties = toml.get(List.of("modproperties", modId));
                mods.put(modId, new ModContainer(new ModContainer.ModInfo(mod.getOrElse("displayName", modId), mod.getOptional("logoFile"),
                        mod.getOrElse("logoBlur", true), properties == null ? Map.of() : properties.valueMap()), new HashMap<>()));
            }
        });
    }

    public static ModList get() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public void forEachModContainer(BiConsumer<String, ModContainer> action) {
        mods.forEach(action);
    }
}

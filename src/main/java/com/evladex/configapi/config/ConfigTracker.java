/*
 * Process-wide registry of configs, grouped by mod id and then by type, both kept in registration
 * order. Lookups by type walk every mod in that order.
 */
package com.evladex.configapi.config;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.stream.Stream;

public class ConfigTracker {
    private static final ConfigTracker INSTANCE = new ConfigTracker();
    private final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> configsByMod = new LinkedHashMap<>();

    public static ConfigTracker get() {
        return INSTANCE;
    }

    public void track(String modId, Config config) {
        // Config does not override equals, so the set compares by identity. Tracking the same
        // object twice keeps one entry, but two Configs for the same file both stay.
        configsByMod.computeIfAbsent(modId, id -> new LinkedHashMap<>()).computeIfAbsent(config.getType(), type -> new LinkedHashSet<>()).add(config);
    }

    public Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> getConfigsByMod() {
        return configsByMod;
    }

    public Stream<Config> getConfigs(Config.ConfigType type) {
        // A mod without that type gives an empty stream, not null.
        return configsByMod.values().stream().flatMap(configs -> configs.getOrDefault(type, new LinkedHashSet<>()).stream());
    }
}

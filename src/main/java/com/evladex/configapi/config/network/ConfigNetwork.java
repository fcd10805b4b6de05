/*
 * Moves server config files to clients. getConfigSync reads the file bytes of each loaded server
 * config into a payload. acceptSyncedConfigs finds the server config with the same file name and
 * applies the TOML text to its values in memory, without writing the receiver's file.
 */
package com.evladex.configapi.config.network;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class ConfigNetwork {

    public static List<ConfigPacketPayload> getConfigSync() {
        // Only loaded configs are sent, because only load sets configFile. An I/O failure is
        // rethrown unchecked from inside the stream.
        return ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).filter(Config::isLoaded).map(config -> {
            try {
                return new ConfigPacketPayload(config.getFileName(), Files.readAllBytes(config.getConfigFile().toPath()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).toList();
    }

    public static void acceptSyncedConfigs(String fileName, byte[] contents) {
        Config config = ConfigTracker.get().getConfigs(Config.ConfigType.SERVER).filter(server -> server.getFileName().equals(fileName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown config file " + fileName));
        // Decodes the bytes as UTF-8 TOML. Malformed text throws from the parser, and keys missing
        // from the text take their defaults.
        config.read(new TomlParser().parse(new String(contents, StandardCharsets.UTF_8)));
    }
}

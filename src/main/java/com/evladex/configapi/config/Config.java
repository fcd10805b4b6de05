/*
 * Holds one mod's config file of one type and the values, in order, that its configurator defined.
 * It loads, writes and resets those values as TOML. load chooses the file inside a directory and
 * sets configFile, which save and resetAllConfigs need through open(). unload and resetAllConfigs
 * both return every value to its default, but only resetAllConfigs saves. read is public so that
 * TOML text received over the network can be applied without touching the file.
 */
package com.evladex.configapi.config;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

public class Config {
    private final String modId;
    private final ConfigType type;
    private final List<ConfigValueTypes.ConfigValue<?>> values;
    private File configFile;
    private boolean loaded;

    public Config(String modId, ConfigType type, IConfigurator configurator) {
        this.modId = modId;
        this.type = type;
        // The configurator supplies the builder and then fills it. The builder's order becomes the
        // order of keys in the file.
        ConfigBuilder builder = configurator.getConfigBuilder();
        configurator.configure(builder);
        values = builder.getValues();
    }

    public ConfigType getType() {
        return type;
    }

    public String getFileName() {
        // For example, modId "examplemod" with SERVER gives "examplemod-server.toml".
        return modId + "-" + type.extension() + ".toml";
    }

    public File getConfigFile() {
        return configFile;
    }

    public List<ConfigValueTypes.ConfigValue<?>> getValues() {
        return values;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Missing or invalid values take their defaults, and the file is written back.
    public void load(Path directory) {
        // Each load can name a different directory, so one Config can move from world to world.
        configFile = directory.resolve(getFileName()).toFile();
        try (CommentedFileConfig file = open()) {
            file.load();
            // A fully valid file is left as it is. When it is rewritten, keys it holds that this
            // config does not define stay in it.
            if (!read(file)) write(file);
        }
        loaded = true;
    }

    public boolean read(UnmodifiableConfig config) {
        boolean valid = true;
        for (ConfigValueTypes.ConfigValue<?> value : values) {
            // The non-short-circuit &= loads every value even after one fails. A missing key gives
            // null, which parses as invalid.
            valid &= value.load(config.get(value.getName()));
        }
        return valid;
    }

    public void unload() {
        // Does not write anything. configFile stays pointing at the last loaded file.
        values.forEach(ConfigValueTypes.ConfigValue::reset);
        loaded = false;
    }

    public void save() {
        try (CommentedFileConfig file = open()) {
            write(file);
        }
    }

    public void resetAllConfigs() {
        values.forEach(ConfigValueTypes.ConfigValue::reset);
        save();
    }

    public boolean allConfigsOnDefault() {
        return values.stream().allMatch(ConfigValueTypes.ConfigValue::isDefault);
    }

    private CommentedFileConfig open() {
        // Creates missing folders, such as a world's serverconfig, before the file is opened.
        configFile.getParentFile().mkdirs();
        // sync() writes the file when save() is called, not later on another thread.
        return CommentedFileConfig.builder(configFile, TomlFormat.instance()).sync().preserveInsertionOrder().build();
    }

    private void write(CommentedFileConfig file) {
        for (ConfigValueTypes.ConfigValue<?> value : values) {
            file.set(value.getName(), value.toFileValue());
            // The leading space makes the TOML line read "# text" instead of "#text".
            file.setComment(value.getName(), value.getComment() == null ? null : " " + value.getComment());
        }
        file.save();
    }

    public enum ConfigType {
        CLIENT, COMMON, SERVER;

        public String getFormattedName() {
            // For example, CLIENT gives "C" + "lient" = "Client".
            return name().charAt(0) + extension().substring(1);
        }

        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }
}

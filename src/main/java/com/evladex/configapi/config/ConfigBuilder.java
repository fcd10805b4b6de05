/*
 * Collects values in the order they are defined. A comment set with comment() belongs only to the
 * next value defined.
 */
package com.evladex.configapi.config;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder {
    private final List<ConfigValueTypes.ConfigValue<?>> values = new ArrayList<>();
    /**
     * The comment waiting for the next define call, or null when there is none.
     */
    private String comment;

    public ConfigBuilder comment(String comment) {
        this.comment = comment;
        return this;
    }

    public ConfigValueTypes.BooleanValue define(String name, boolean defaultValue) {
        return add(new ConfigValueTypes.BooleanValue(name, comment, defaultValue));
    }

    public <E extends Enum<E>> ConfigValueTypes.EnumValue<E> defineEnum(String name, E defaultValue) {
        return add(new ConfigValueTypes.EnumValue<>(name, comment, defaultValue));
    }

    private <V extends ConfigValueTypes.ConfigValue<?>> V add(V value) {
        values.add(value);
        // Cleared so a comment never carries over. In ExampleMod, PvpEnabled gets its comment and
        // StartDifficulty gets none.
        comment = null;
        return value;
    }

    public List<ConfigValueTypes.ConfigValue<?>> getValues() {
        return values;
    }
}

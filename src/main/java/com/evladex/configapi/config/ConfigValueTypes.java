/*
 * Typed config values. Each holds a name, an optional comment, a default and a current value, and
 * converts between its type and the raw object a TOML file yields. Subclasses supply parse, for
 * reading raw input, and cycle, for the screen's value button. load, reset and isDefault work the
 * same way for every type.
 */
package com.evladex.configapi.config;

public class ConfigValueTypes {

    public abstract static class ConfigValue<T> {
        private final String name;
        private final String comment;
        private final T defaultValue;
        private T value;

        protected ConfigValue(String name, String comment, T defaultValue) {
            this.name = name;
            this.comment = comment;
            // The current value starts out equal to the default.
            this.defaultValue = value = defaultValue;
        }

        protected abstract T parse(Object raw);

        public abstract void cycle();

        public boolean load(Object raw) {
            T parsed = parse(raw);
            // Unparsable input falls back to the default, not to the previous value. Returning
            // false makes Config.load rewrite the file.
            value = parsed == null ? defaultValue : parsed;
            return parsed != null;
        }

        public Object toFileValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getComment() {
            return comment;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }

        public void reset() {
            value = defaultValue;
        }

        public boolean isDefault() {
            return value.equals(defaultValue);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        public BooleanValue(String name, String comment, boolean defaultValue) {
            super(name, comment, defaultValue);
        }

        @Override
        protected Boolean parse(Object raw) {
            // Only a real TOML boolean is accepted. The string "true" or a number gives null.
            return raw instanceof Boolean bool ? bool : null;
        }

        @Override
        public void cycle() {
            setValue(!getValue());
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {

        public EnumValue(String name, String comment, E defaultValue) {
            super(name, comment, defaultValue);
        }

        public E[] getPossibleValues() {
            // Uses the declaring class, so constants that have their own bodies still give the
            // enum's full list.
            return getValue().getDeclaringClass().getEnumConstants();
        }

        @Override
        protected E parse(Object raw) {
            for (E constant : getPossibleValues()) {
                // Compares the exact, case-sensitive constant name. Non-strings and names in any
                // other case give null.
                if (constant.name().equals(raw)) return constant;
            }
            return null;
        }

        @Override
        public void cycle() {
            // Wraps around. With EASY, NORMAL, HARD, cycling from HARD (ordinal 2) gives (2 + 1) %
            // 3 = 0, which is EASY.
            setValue(getPossibleValues()[(getValue().ordinal() + 1) % getPossibleValues().length]);
        }

        @Override
        public Object toFileValue() {
            // Written as the constant's name, which parse reads back.
            return getValue().name();
        }
    }
}

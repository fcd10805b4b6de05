// Stand-in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component empty() {
        return literal("");
    }

    public Component withStyle(ChatFormatting... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return "\"" + text + "\"" + (formats.isEmpty() ? "" : " " + formats);
    }
}

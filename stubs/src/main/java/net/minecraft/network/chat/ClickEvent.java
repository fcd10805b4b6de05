// Stand-in.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {

    public enum Action {
        OPEN_FILE
    }
}

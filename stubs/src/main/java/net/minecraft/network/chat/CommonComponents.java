// Stand-in.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * Literal text here, while Minecraft uses a translation key.
     */
    public static final Component GUI_DONE = Component.literal("Done");
}

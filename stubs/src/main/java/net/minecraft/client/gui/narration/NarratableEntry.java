// Stand-in.
package net.minecraft.client.gui.narration;

/**
 * No methods here, unlike Minecraft's narration interface.
 */
public interface NarratableEntry {
}

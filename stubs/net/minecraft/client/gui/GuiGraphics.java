// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/**
 * Draws nothing here, unlike Minecraft.
 */
public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int colour) { }
    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) { }
}

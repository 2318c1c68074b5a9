// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public AbstractContainerScreen<?> f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Fixed 427x240 here; Minecraft takes the window's size.
     */
    public void m_91152_(AbstractContainerScreen<?> screen) {
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
        }
    }
}

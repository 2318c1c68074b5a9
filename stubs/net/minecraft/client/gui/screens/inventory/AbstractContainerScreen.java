// Stand-in for Minecraft's AbstractContainerScreen, with the members of Screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected int f_97726_;
    protected int f_97727_;
    protected int f_97735_;
    protected int f_97736_;
    protected Font f_96547_ = new Font();
    private final List<Object> children = new ArrayList<>();
    private Object focused;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) { f_97732_ = menu; }
    public List<Object> m_6702_() { return children; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
    public Object m_7222_() { return focused; }
    public void m_7522_(Object widget) { focused = widget; }
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) { }

    protected <W> W m_142416_(W widget) {
        children.add(widget);
        return widget;
    }

    // Key 69 is E, the inventory key.
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only 69 closes here; Minecraft also closes on Escape.
        if (keyCode == 69) {
            m_7379_();
        }
        return keyCode == 69;
    }

    /**
     * Ignores the size, so f_97735_ and f_97736_ stay 0; Minecraft centres the panel.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) {
        children.clear();
        m_7856_();
    }

    protected void m_7856_() { }
}

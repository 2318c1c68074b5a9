// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor<?>> SCREENS = new HashMap<>();

    /**
     * Duplicates just replace here; Minecraft throws.
     */
    public static <M extends AbstractContainerMenu> void m_96206_(MenuType<M> type, ScreenConstructor<M> constructor) { SCREENS.put(type, constructor); }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        AbstractContainerScreen<M> create(M menu, Inventory inventory, Component title);
    }
}

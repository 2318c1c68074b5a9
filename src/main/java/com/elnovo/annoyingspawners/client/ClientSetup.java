/*
 * Binds the spawner editor menu type to SpawnerEditorScreen during client setup, so a menu of that
 * type opened on the client is shown with the editor. The subscription is on the mod bus and only
 * for the client.
 */
package com.elnovo.annoyingspawners.client;

import com.elnovo.annoyingspawners.AnnoyingSpawners;
import com.elnovo.annoyingspawners.menu.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = AnnoyingSpawners.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {
    private ClientSetup() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // MenuScreens is not thread-safe, so this runs on the main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.SPAWNER_EDITOR.get(), SpawnerEditorScreen::new));
    }
}

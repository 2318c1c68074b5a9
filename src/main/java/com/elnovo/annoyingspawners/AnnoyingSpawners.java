/*
 * Mod entry point: when constructed, it takes the mod event bus, registers the menu types on it,
 * and then sets up networking.
 */
package com.elnovo.annoyingspawners;

import com.elnovo.annoyingspawners.menu.ModMenus;
import com.elnovo.annoyingspawners.network.ModNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(AnnoyingSpawners.MOD_ID)
public final class AnnoyingSpawners {
    /**
     * Also serves as the event-subscriber modid and as the prefix of the editor menu's title key.
     */
    public static final String MOD_ID = "annoyingspawners";

    public AnnoyingSpawners() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModMenus.register(modBus);
        ModNetwork.init();
    }
}

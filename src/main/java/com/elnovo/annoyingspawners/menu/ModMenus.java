/*
 * Registers the mod's menu types with Forge under the "annoyingspawners" namespace, currently only
 * the spawner editor. The menu is built with IForgeMenuType so the client can rebuild it from
 * extra buffer data sent when the menu is opened.
 */
package com.elnovo.annoyingspawners.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "annoyingspawners");

    public static final RegistryObject<MenuType<SpawnerEditorMenu>> SPAWNER_EDITOR =
            MENUS.register("spawner_editor", () -> IForgeMenuType.create(SpawnerEditorMenu::new));

    private ModMenus() {
    }

    /**
     * Must be called with the mod event bus during setup. SpawnerEditorMenu's constructor calls
     * SPAWNER_EDITOR.get(), which only works after this registration has taken effect.
     */
    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}

// Stand-in for Forge's NetworkHooks; openScreen plays the server's and then the client's side.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        // Uses window id 1 and a fresh Inventory; Forge uses the player's next container id and
        // inventory.
        Inventory inventory = new Inventory();
        player.f_36096_ = provider.constructor().m_7208_(1, inventory, player);
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        extraDataWriter.accept(buffer);
        AbstractContainerMenu menu = player.f_36096_.m_6772_().factory().create(1, inventory, buffer);
        MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(menu.m_6772_());
        Minecraft.m_91087_().m_91152_(screen.create(menu, inventory, provider.m_5446_()));
    }
}

/*
 * Opens a spawner editor menu when a player right-clicks a qualifying block with the main hand.
 * The click is cancelled on both client and server. Only the server goes on to snapshot the
 * spawner's data and open the menu, and it sends the position and data tag to the client with it.
 */
package com.elnovo.annoyingspawners;

import com.elnovo.annoyingspawners.menu.SpawnerEditorMenu;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(modid = AnnoyingSpawners.MOD_ID)
public final class SpawnerEvents {
    private SpawnerEvents() {
    }

    @SubscribeEvent
    public static void onSpawnerRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Returning here leaves off-hand clicks uncancelled, so they proceed normally.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (event.getLevel().m_8055_(event.getPos()).m_60734_() != Blocks.f_50085_) {
            return;
        }
        if (!event.getEntity().m_7500_()) {
            return;
        }

        // Cancelling before the ServerPlayer check also stops the click on the client, where
        // nothing else happens.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // A matching block without a SpawnerBlockEntity stays cancelled, but no menu opens.
        BlockEntity blockEntity = event.getLevel().m_7702_(event.getPos());
        if (!(blockEntity instanceof SpawnerBlockEntity spawner)) {
            return;
        }

        // The tag is written once; the same instance backs the server menu and the client buffer,
        // so both start from identical data.
        CompoundTag data = spawner.m_59801_().m_186381_(new CompoundTag());
        NetworkHooks.openScreen(
                serverPlayer,
                new SimpleMenuProvider(
                        (containerId, inventory, player) -> new SpawnerEditorMenu(containerId, inventory, event.getPos(), data),
                        Component.m_237115_("menu." + AnnoyingSpawners.MOD_ID + ".editor")
                ),
                buffer -> {
                    // The position is written before the tag, so the client-side reader must read
                    // them in this order.
                    buffer.m_130064_(event.getPos());
                    buffer.m_130079_(data);
                }
        );
    }
}

/*
 * Container menu with no slots that carries a spawner's block position and a snapshot of its NBT
 * to the editor screen. The client builds it through the buffer constructor, and any other caller
 * passes the values directly. The tag is copied on the way in and on every read, so callers never
 * share the menu's copy.
 */
package com.elnovo.annoyingspawners.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds no inventory slots, so only the validity check and the quick-move override have any
 * effect.
 */
public final class SpawnerEditorMenu extends AbstractContainerMenu {
    private final BlockPos pos;
    private final CompoundTag spawnerTag;
    private final Inventory inventory;

    /**
     * Reads the position and then the tag, so whoever opens the menu must write them to the
     * extra-data buffer in that same order.
     */
    public SpawnerEditorMenu(int containerId, Inventory inventory, FriendlyByteBuf buffer) {
        this(containerId, inventory, buffer.m_130135_(), buffer.m_130260_());
    }

    public SpawnerEditorMenu(int containerId, Inventory inventory, BlockPos pos, CompoundTag spawnerTag) {
        super(ModMenus.SPAWNER_EDITOR.get(), containerId);
        this.inventory = inventory;
        this.pos = pos.m_7949_();
        // A null tag becomes an empty compound, so getSpawnerTag never returns null.
        this.spawnerTag = spawnerTag == null ? new CompoundTag() : spawnerTag.m_6426_();
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Returns a fresh copy each time, so edits made by the caller do not change the menu's stored
     * snapshot.
     */
    public CompoundTag getSpawnerTag() {
        return spawnerTag.m_6426_();
    }

    /**
     * Closes the menu unless all three checks pass: the player check, the block at pos is still
     * the block compared here, and the player's distance value from the block centre (each
     * coordinate plus 0.5) is at most 64.0. The same player and distance rules are checked again
     * in SpawnerSettings.apply.
     */
    @Override
    public boolean m_6875_(Player player) {
        if (!player.m_7500_()) {
            return false;
        }
        if (player.m_9236_().m_8055_(pos).m_60734_() != Blocks.f_50085_) {
            return false;
        }
        return player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D;
    }

    /**
     * With no slots there is nothing to move, so shift-clicking always yields the empty stack.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }
}

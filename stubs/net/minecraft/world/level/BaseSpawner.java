// Stand-in for Minecraft's BaseSpawner.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BaseSpawner {
    private CompoundTag data = new CompoundTag();

    public CompoundTag m_186381_(CompoundTag tag) { return tag.m_128391_(data); }
    /**
     * Stores the whole tag, unlike Minecraft.
     */
    public void m_151328_(Level level, BlockPos pos, CompoundTag tag) { data = tag.m_6426_(); }
}

// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockState state;

    public BlockEntity(BlockPos pos, BlockState state) { this.state = state; }
    /**
     * Does nothing, unlike Minecraft's setChanged.
     */
    public void m_6596_() { }
    public BlockState m_58900_() { return state; }
}

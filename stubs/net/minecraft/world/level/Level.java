// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    public void m_46597_(BlockPos pos, BlockState state) {
        states.put(pos, state);
        // Only this block gets a block entity here; Minecraft makes one for any block that has
        // one.
        blockEntities.put(pos, state.m_60734_() == Blocks.f_50085_ ? new SpawnerBlockEntity(pos, state) : null);
    }
}

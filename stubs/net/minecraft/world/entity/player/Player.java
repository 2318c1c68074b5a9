// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    public AbstractContainerMenu f_36096_;
    public boolean creative;
    private final Level level;
    private double[] position = new double[3];

    public Player(Level level) { this.level = level; }
    public boolean m_7500_() { return creative; }
    public Level m_9236_() { return level; }
    /**
     * Only stores coordinates; Minecraft's setPos also updates the bounding box.
     */
    public void m_6034_(double x, double y, double z) { position = new double[] {x, y, z}; }
    public double m_20275_(double x, double y, double z) { return Math.pow(position[0] - x, 2) + Math.pow(position[1] - y, 2) + Math.pow(position[2] - z, 2); }
}

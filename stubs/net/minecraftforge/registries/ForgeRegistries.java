// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();
    /**
     * Object-typed here; Forge types each by its entries.
     */
    public static final IForgeRegistry<Object> ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Object> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<Object> POTIONS = new IForgeRegistry<>();
}

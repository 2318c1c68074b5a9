/*
 * Drives the mod end to end on Example's fixture. JUnit makes a new instance for each test, so
 * each gets a fresh level, spawner and connected creative player. Most tests click the spawner,
 * work the editor with play, then click again and read editor() to see what the server stored.
 * Together they cover which clicks open the editor, parsing, refused saves, menu validity, the
 * channel version and the limits applied on save.
 */
package com.elnovo.annoyingspawners;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnovo.annoyingspawners.menu.SpawnerEditorMenu;
import com.elnovo.annoyingspawners.network.*;
import com.elnovo.annoyingspawners.spawner.*;
import example.Example;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

// The mod as the stand-in loader starts it, in the example's game.
class AnnoyingSpawnersTest extends Example {
    /**
     * Only passes on Example's checked exception.
     */
    AnnoyingSpawnersTest() throws Exception {
    }

    @Test
    void startRegistersTheEditorMenuType() {
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation(AnnoyingSpawners.MOD_ID, "spawner_editor")));
    }

    @Test
    void mainHandClickOfACreativePlayerOnASpawnerOpensTheEditorOnTheServerAndOnlyCancelsOnTheClient() {
        // On the server the click is cancelled and the player's open menu becomes an editor for
        // pos.
        assertTrue(click(player, MAIN_HAND, pos));
        assertEquals(pos, assertInstanceOf(SpawnerEditorMenu.class, player.f_36096_).getPos());
        // On a client-side level the click is still cancelled, with SUCCESS as its result, but no
        // menu opens.
        Player client = new Player(new Level(true));
        client.m_9236_().m_46597_(pos, Blocks.f_50085_.m_49966_());
        client.creative = true;
        RightClickBlock event = new RightClickBlock(client, MAIN_HAND, pos);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertNull(client.f_36096_);
        // Cleared so the refused clicks below can be seen not to open one.
        player.f_36096_ = null;
        assertFalse(click(player, OFF_HAND, pos));
        assertFalse(click(player, MAIN_HAND, new BlockPos(0, 64, 0)));
        player.creative = false;
        assertFalse(click(player, MAIN_HAND, pos));
        assertNull(player.f_36096_);
    }

    @Test
    void modeButtonCyclesAndTextThatIsNoNumberKeepsTheField() {
        click(player, MAIN_HAND, pos);
        play("Mode");
        assertEquals(List.of("Mode: Falling Block", "Target id: minecraft:stone"), editor().subList(0, 2));
        Minecraft.m_91087_().f_91080_.m_7522_(widget(EditBox.class, "Target id"));
        // Key 69 would make the base screen close; the focused box keeps it, so the editor stays
        // open.
        Minecraft.m_91087_().f_91080_.m_7933_(69, 18, 0);
        // "3x0" does not parse, so 300 stays and is saved; index 8 is the Min delay box.
        play("Min delay=300", "Min delay=3x0", "Save");
        click(player, MAIN_HAND, pos);
        assertEquals("Min delay: 300", editor().get(8));
    }

    @Test
    void savingTypedValuesChangesTheSpawnerAndARefusedSaveTellsThePlayer() {
        click(player, MAIN_HAND, pos);
        // The unknown id gets the save refused: an action-bar message, and the target still reads
        // minecraft:pig.
        play("Target id=minecraft:unknown_mob", "Save");
        assertEquals(Component.m_237113_("Could not apply Annoying Spawner settings."), player.actionBar);
        click(player, MAIN_HAND, pos);
        assertEquals("Target id: minecraft:pig", editor().get(1));
        play("Target id=minecraft:zombie", "Spawn count=2", "No gravity", "Save");
        assertNull(Minecraft.m_91087_().f_91080_);
        click(player, MAIN_HAND, pos);
        assertTrue(editor().containsAll(List.of("Target id: minecraft:zombie", "Spawn count: 2", "No gravity: ON")), editor()::toString);
    }

    @Test
    void menuStaysValidOnlyForACreativePlayerNearTheSpawner() {
        SpawnerEditorMenu menu = new SpawnerEditorMenu(1, new Inventory(), pos, null);
        assertTrue(menu.m_6875_(player));
        player.creative = false;
        assertFalse(menu.m_6875_(player));
        player.creative = true;
        // Ten blocks off along x is too far; back near, removing the spawner also ends validity.
        player.m_6034_(20.5D, 64.5D, -3.5D);
        assertFalse(menu.m_6875_(player));
        player.m_6034_(10.5D, 65.5D, -3.5D);
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void channelConnectsOnlyWithVersionOneAndIgnoresPacketsWithoutASender() {
        // After version 2 is refused a save changes nothing, so Min delay still reads 200.
        assertFalse(ModNetwork.CHANNEL.connect(player, "2"));
        click(player, MAIN_HAND, pos);
        play("Min delay=300", "Save");
        click(player, MAIN_HAND, pos);
        assertEquals("Min delay: 200", editor().get(8));
        assertTrue(ModNetwork.CHANNEL.connect(player, "1"));
    }

    @Test
    void editorShowsWhatApplyWroteForEachModeWithinTheClamps() {
        click(player, MAIN_HAND, pos);
        // Limits at work: Offset X 100 returns as 64.0, Motion Y 25 as 10.0, NaN as 0.0, and Max
        // delay 200 below Min delay 500 as 500.
        play("Fixed position", "Offset X=100", "Offset Z=NaN", "Motion X=NaN", "Motion Y=25", "Min delay=500", "Max delay=200");
        // The first pass expects the editor to open in the first of SpawnMode.values(); Mode at
        // the end steps to the next.
        for (SpawnMode mode : SpawnMode.values()) {
            // A reload keeps only what the mode stores.
            play("Item count=100", "TNT fuse=40", "Drop item", "Save");
            click(player, MAIN_HAND, pos);
            assertTrue(editor().containsAll(List.of("Mode: " + mode.displayName(), "Target id: " + mode.defaultTarget(), "Motion X: 0.0", "Motion Y: 10.0",
                    "Offset X: 64.0", "Offset Z: 0.0", "Min delay: 500", "Max delay: 500", "Item count: " + (mode == SpawnMode.ITEM ? 64 : 1),
                    "TNT fuse: " + (mode == SpawnMode.TNT ? 40 : 80), "Drop item: " + (mode == SpawnMode.FALLING_BLOCK ? "OFF" : "ON"))), editor()::toString);
            play("Mode");
        }
    }
}

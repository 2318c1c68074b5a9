package com.elnovo.annoyingspawners;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elnovo.annoyingspawners.menu.SpawnerEditorMenu;
import com.elnovo.annoyingspawners.network.*;
import com.elnovo.annoyingspawners.spawner.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

// The mod as the stand-in loader starts it, with a spawner beside a connected creative player.
class AnnoyingSpawnersTest {
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(10, 64, -3);
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void loadMod() throws Exception {
        FMLJavaModLoadingContext.load(AnnoyingSpawners.class, Dist.CLIENT);
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.m_135820_("pig"), "pig");
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.m_135820_("zombie"), "zombie");
        ForgeRegistries.BLOCKS.register(ResourceLocation.m_135820_("stone"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(ResourceLocation.m_135820_("sand"), Blocks.f_50016_);
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_("diamond"), "diamond");
        ForgeRegistries.POTIONS.register(ResourceLocation.m_135820_("harming"), "harming");
    }

    @BeforeEach
    void placeSpawner() {
        level.m_46597_(pos, Blocks.f_50085_.m_49966_());
        player.creative = true;
        player.m_6034_(11.5D, 64.5D, -3.5D);
        ModNetwork.CHANNEL.connect(player, "1");
    }

    private CompoundTag data() {
        return ((SpawnerBlockEntity) level.m_7702_(pos)).m_59801_().m_186381_(new CompoundTag());
    }

    private static boolean click(Player clicker, InteractionHand hand, BlockPos at) {
        return MinecraftForge.EVENT_BUS.post(new RightClickBlock(clicker, hand, at));
    }

    private static <T extends AbstractWidget> T widget(Class<T> type, String label) {
        return Minecraft.m_91087_().f_91080_.m_6702_().stream().filter(type::isInstance).map(type::cast)
                .filter(widget -> widget.m_6035_().text().startsWith(label)).findFirst().orElseThrow();
    }

    @Test
    void startRegistersTheEditorMenuType() {
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation(AnnoyingSpawners.MOD_ID, "spawner_editor")));
    }

    @Test
    void mainHandClickOfACreativePlayerOnASpawnerOpensTheEditorOnTheServerAndOnlyCancelsOnTheClient() {
        assertTrue(click(player, MAIN_HAND, pos));
        assertEquals(pos, assertInstanceOf(SpawnerEditorMenu.class, player.f_36096_).getPos());
        Player client = new Player(new Level(true));
        client.m_9236_().m_46597_(pos, Blocks.f_50085_.m_49966_());
        client.creative = true;
        RightClickBlock event = new RightClickBlock(client, MAIN_HAND, pos);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertNull(client.f_36096_);
        player.f_36096_ = null;
        assertFalse(click(player, OFF_HAND, pos));
        assertFalse(click(player, MAIN_HAND, new BlockPos(0, 64, 0)));
        player.creative = false;
        assertFalse(click(player, MAIN_HAND, pos));
        assertNull(player.f_36096_);
    }

    @Test
    void editorShowsWhatTheSpawnerHolds() {
        SpawnerSettings settings = new SpawnerSettings();
        settings.mode = SpawnMode.FALLING_BLOCK;
        settings.targetId = "minecraft:sand";
        settings.dropItem = false;
        settings.apply(player, pos);
        click(player, MAIN_HAND, pos);
        assertEquals("Mode: Falling Block", widget(Button.class, "Mode").m_6035_().text());
        assertEquals("Drop item: OFF", widget(Button.class, "Drop item").m_6035_().text());
        assertEquals("minecraft:sand", widget(EditBox.class, "Target id").m_94155_());
    }

    @Test
    void modeButtonCyclesAndTextThatIsNoNumberKeepsTheField() {
        click(player, MAIN_HAND, pos);
        widget(Button.class, "Mode").m_5691_();
        assertEquals("Mode: Falling Block", widget(Button.class, "Mode").m_6035_().text());
        assertEquals("minecraft:stone", widget(EditBox.class, "Target id").m_94155_());
        widget(EditBox.class, "Min delay").m_94144_("300");
        widget(EditBox.class, "Min delay").m_94144_("3x0");
        widget(Button.class, "Save").m_5691_();
        assertEquals(300, data().m_128451_("MinSpawnDelay"));
    }

    @Test
    void savingTypedValuesChangesTheSpawnerAndClosesTheEditor() {
        click(player, MAIN_HAND, pos);
        widget(EditBox.class, "Target id").m_94144_("minecraft:zombie");
        widget(EditBox.class, "Spawn count").m_94144_("2");
        widget(Button.class, "No gravity").m_5691_();
        widget(Button.class, "Save").m_5691_();
        assertNull(Minecraft.m_91087_().f_91080_);
        SpawnerSettings read = SpawnerSettings.fromTag(pos, data());
        assertEquals(List.of("minecraft:zombie", 2, true), List.of(read.targetId, read.spawnCount, read.noGravity));
    }

    @Test
    void refusedSaveLeavesTheSpawnerAndTellsThePlayer() {
        SpawnerSettings settings = new SpawnerSettings();
        settings.targetId = "minecraft:unknown_mob";
        ModNetwork.CHANNEL.sendToServer(new SaveSpawnerPacket(pos, settings));
        assertEquals(new CompoundTag(), data());
        assertEquals(Component.m_237113_("Could not apply Annoying Spawner settings."), player.actionBar);
    }

    @Test
    void menuStaysValidOnlyForACreativePlayerNearTheSpawner() {
        SpawnerEditorMenu menu = new SpawnerEditorMenu(1, new Inventory(), pos, null);
        assertTrue(menu.m_6875_(player));
        player.creative = false;
        assertFalse(menu.m_6875_(player));
        player.creative = true;
        player.m_6034_(20.5D, 64.5D, -3.5D);
        assertFalse(menu.m_6875_(player));
        player.m_6034_(10.5D, 65.5D, -3.5D);
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void channelConnectsOnlyWithVersionOneAndIgnoresPacketsWithoutASender() {
        assertFalse(ModNetwork.CHANNEL.connect(player, "2"));
        ModNetwork.CHANNEL.sendToServer(new SaveSpawnerPacket(pos, new SpawnerSettings()));
        assertEquals(new CompoundTag(), data());
        assertTrue(ModNetwork.CHANNEL.connect(player, "1"));
    }

    @Test
    void fromTagReadsBackWhatApplyWroteForEachModeWithinTheClamps() {
        for (SpawnMode mode : SpawnMode.values()) {
            SpawnerSettings settings = new SpawnerSettings();
            settings.mode = mode;
            settings.targetId = mode.defaultTarget();
            settings.fixedPosition = true;
            settings.offsetX = 100.0D;
            settings.motionY = 0.25D;
            settings.minDelay = 500;
            settings.maxDelay = 200;
            settings.itemCount = 100;
            settings.tntFuse = 40;
            settings.dropItem = false;
            assertTrue(settings.apply(player, pos));
            SpawnerSettings read = SpawnerSettings.fromTag(pos, data());
            assertEquals(List.of(mode, mode.defaultTarget(), 64.0D, 0.25D, 500, 500), List.of(read.mode, read.targetId, read.offsetX, read.motionY, read.minDelay, read.maxDelay));
            assertEquals(List.of(mode == SpawnMode.ITEM ? 64 : 1, mode == SpawnMode.TNT ? 40 : 80, mode != SpawnMode.FALLING_BLOCK),
                    List.of(read.itemCount, read.tntFuse, read.dropItem));
        }
    }

    @Test
    void packetKeepsItsFieldOrderAndLimitsTheTargetIdTo128Characters() {
        SpawnerSettings settings = SpawnerSettings.fromTag(pos, new CompoundTag());
        settings.hurtEntities = true;
        FriendlyByteBuf sent = new FriendlyByteBuf();
        settings.write(sent);
        FriendlyByteBuf resent = new FriendlyByteBuf();
        SpawnerSettings.read(sent).write(resent);
        assertEquals(sent.readerIndex(0), resent);
        settings.targetId = "minecraft:" + "a".repeat(119);
        assertThrows(IllegalArgumentException.class, () -> settings.write(new FriendlyByteBuf()));
    }
}

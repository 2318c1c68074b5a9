// Plays the game's part for the mod: a spawner beside a connected creative player, clicks and keys.
package example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.elnovo.annoyingspawners.AnnoyingSpawners;
import com.elnovo.annoyingspawners.network.ModNetwork;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each instance builds its own server level, a spawner at 10, 64, -3 and a creative player on the
 * mod's channel, so every Example starts from the same world.
 */
public class Example {
    protected final ServerLevel level = new ServerLevel();
    protected final BlockPos pos = new BlockPos(10, 64, -3);
    protected final ServerPlayer player = new ServerPlayer(level);

    public Example() throws Exception {
        // The mod starts first so its menu type and screen exist before any click; the entries
        // below are ids the tests type or expect.
        FMLJavaModLoadingContext.load(AnnoyingSpawners.class, Dist.CLIENT);
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.m_135820_("pig"), "pig");
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.m_135820_("zombie"), "zombie");
        ForgeRegistries.BLOCKS.register(ResourceLocation.m_135820_("stone"), Blocks.f_50016_);
        ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_("diamond"), "diamond");
        ForgeRegistries.POTIONS.register(ResourceLocation.m_135820_("harming"), "harming");
        // Level.m_46597_ gives pos a SpawnerBlockEntity only because the block is Blocks.f_50085_.
        level.m_46597_(pos, Blocks.f_50085_.m_49966_());
        player.creative = true;
        player.m_6034_(11.5D, 64.5D, -3.5D);
        // Version 1 is accepted; a connection with another version is refused.
        ModNetwork.CHANNEL.connect(player, "1");
    }

    public static void main(String[] args) throws Exception {
        Example game = new Example();
        click(game.player, MAIN_HAND, game.pos);
        editor().forEach(System.out::println);
        play(args);
        // actionBar stays null unless something went to the action bar, as a refused save does.
        if (game.player.actionBar != null) {
            System.out.println(game.player.actionBar.text());
        }
        // Reopens the editor so the printout shows what the server kept from the steps.
        click(game.player, MAIN_HAND, game.pos);
        editor().forEach(System.out::println);
    }

    // Each step is Label=text for a box, or the start of a button's label to press it.
    protected static void play(String... steps) {
        for (String step : steps) {
            // The limit of 2 keeps later '=' signs: "Target id=a=b" types "a=b".
            String[] labelAndText = step.split("=", 2);
            if (labelAndText.length == 2) {
                // Setting the text runs the box's responder, so the screen's settings change at
                // once.
                widget(EditBox.class, labelAndText[0]).m_94144_(labelAndText[1]);
            } else {
                // Presses the first button whose label starts with the step, so "Mode" hits the
                // mode button whatever mode it shows.
                widget(Button.class, step).m_5691_();
            }
        }
    }

    // Each widget's label, and for a box also its text.
    protected static List<String> editor() {
        // Needs an open screen whose children are all widgets; a box gives "Min delay: 200", a
        // button its label alone.
        return Minecraft.m_91087_().f_91080_.m_6702_().stream().map(AbstractWidget.class::cast)
                .map(widget -> widget.m_6035_().text() + (widget instanceof EditBox box ? ": " + box.m_94155_() : "")).toList();
    }

    protected static boolean click(Player clicker, InteractionHand hand, BlockPos at) {
        // True when a handler cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new RightClickBlock(clicker, hand, at));
    }

    protected static <T extends AbstractWidget> T widget(Class<T> type, String label) {
        // Searches in the order widgets were added, so "Max" finds Max delay before Max nearby; no
        // match throws NoSuchElementException.
        return Minecraft.m_91087_().f_91080_.m_6702_().stream().filter(type::isInstance).map(type::cast)
                .filter(widget -> widget.m_6035_().text().startsWith(label)).findFirst().orElseThrow();
    }
}

/*
 * Edits one spawner's settings on the client. The constructor decodes the menu's spawner tag into
 * a SpawnerSettings copy. m_7856_ lays out a mode button, fifteen text boxes, four toggles and
 * Save in numbered slots, and each widget writes into that copy as it changes. Save sends the copy
 * with the menu's position in a SaveSpawnerPacket and closes the screen. Button and box take slots
 * from one counter, so a widget's child index equals its slot, which m_280003_ relies on for box
 * labels.
 */
package com.elnovo.annoyingspawners.client;

import com.elnovo.annoyingspawners.menu.SpawnerEditorMenu;
import com.elnovo.annoyingspawners.network.ModNetwork;
import com.elnovo.annoyingspawners.network.SaveSpawnerPacket;
import com.elnovo.annoyingspawners.spawner.SpawnerSettings;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Edits a copy of the spawner's settings until Save sends it. Widgets fill two columns of slots in
 * the order they are added.
 */
public final class SpawnerEditorScreen extends AbstractContainerScreen<SpawnerEditorMenu> {
    private final SpawnerSettings settings;
    /**
     * Kept so the mode button can reset it to the new mode's default target.
     */
    private EditBox targetBox;
    private int slot;

    public SpawnerEditorScreen(SpawnerEditorMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.settings = SpawnerSettings.fromTag(menu.getPos(), menu.getSpawnerTag());
        // 300 by 230 holds all 21 slots: the right column ends at 155 + 140 = 295, and slot 20
        // ends at 208 + 20 = 228.
        this.f_97726_ = 300;
        this.f_97727_ = 230;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Init may run again on the same screen, so slots restart at 0 to match child indices.
        slot = 0;
        button(modeLabel(), button -> {
            settings.mode = settings.mode.next();
            button.m_93666_(modeLabel());
            // Setting the text also runs the box's responder, so settings.targetId follows.
            targetBox.m_94144_(settings.mode.defaultTarget());
        });
        targetBox = box("Target id", settings.targetId, text -> text, value -> settings.targetId = value);
        // Double.valueOf also takes text such as "NaN" or "1e3".
        box("Motion X", settings.motionX, Double::valueOf, value -> settings.motionX = value);
        box("Motion Y", settings.motionY, Double::valueOf, value -> settings.motionY = value);
        box("Motion Z", settings.motionZ, Double::valueOf, value -> settings.motionZ = value);
        box("Offset X", settings.offsetX, Double::valueOf, value -> settings.offsetX = value);
        box("Offset Y", settings.offsetY, Double::valueOf, value -> settings.offsetY = value);
        box("Offset Z", settings.offsetZ, Double::valueOf, value -> settings.offsetZ = value);
        // Integer.valueOf rejects "3x0", empty text and values past the int range, leaving the
        // field unchanged.
        box("Min delay", settings.minDelay, Integer::valueOf, value -> settings.minDelay = value);
        box("Max delay", settings.maxDelay, Integer::valueOf, value -> settings.maxDelay = value);
        box("Spawn count", settings.spawnCount, Integer::valueOf, value -> settings.spawnCount = value);
        box("Max nearby", settings.maxNearby, Integer::valueOf, value -> settings.maxNearby = value);
        box("Player range", settings.playerRange, Integer::valueOf, value -> settings.playerRange = value);
        box("Spawn range", settings.spawnRange, Integer::valueOf, value -> settings.spawnRange = value);
        box("Item count", settings.itemCount, Integer::valueOf, value -> settings.itemCount = value);
        box("TNT fuse", settings.tntFuse, Integer::valueOf, value -> settings.tntFuse = value);
        toggle("Fixed position", settings.fixedPosition, value -> settings.fixedPosition = value);
        toggle("No gravity", settings.noGravity, value -> settings.noGravity = value);
        toggle("Drop item", settings.dropItem, value -> settings.dropItem = value);
        toggle("Hurt entities", settings.hurtEntities, value -> settings.hurtEntities = value);
        button(Component.m_237113_("Save"), button -> {
            ModNetwork.CHANNEL.sendToServer(new SaveSpawnerPacket(f_97732_.getPos(), settings));
            m_7379_();
        });
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A box keeps every key but Escape, or typing an "e" would close the editor.
        if (keyCode != 256 && m_7222_() instanceof EditBox box && box.m_94204_()) {
            box.m_7933_(keyCode, scanCode, modifiers);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    private Component modeLabel() {
        return Component.m_237113_("Mode: " + settings.mode.displayName());
    }

    private void button(Component label, Button.OnPress onPress) {
        // slotX reads slot before slotY(slot++) advances it, as Java evaluates arguments left to
        // right; slot 3 lands at 155, 28 from the panel corner.
        m_142416_(Button.m_253074_(label, onPress).m_252987_(f_97735_ + slotX(slot), f_97736_ + slotY(slot++), 140, 20).m_253136_());
    }

    private void toggle(String label, boolean value, Consumer<Boolean> setter) {
        // A one-element array lets the handler flip its captured state; the new value goes to both
        // the setter and the label.
        boolean[] state = {value};
        button(Component.m_237113_(label + ": " + (value ? "ON" : "OFF")), button -> {
            setter.accept(state[0] = !state[0]);
            button.m_93666_(Component.m_237113_(label + ": " + (state[0] ? "ON" : "OFF")));
        });
    }

    private <T> EditBox box(String label, T value, Function<String, T> parser, Consumer<T> setter) {
        // The label takes the slot's first 80 pixels; the 60-wide box ends at 140, like a button.
        EditBox box = m_142416_(new EditBox(f_96547_, f_97735_ + slotX(slot) + 80, f_97736_ + slotY(slot++), 60, 16, Component.m_237113_(label)));
        // Raised first, so a long target id is not cut at the default 32.
        box.m_94199_(128);
        // Set before the responder is attached, so loading the value does not call the setter.
        box.m_94144_(String.valueOf(value));
        box.m_94151_(input -> {
            try {
                setter.accept(parser.apply(input));
            } catch (NumberFormatException e) {
                // Text that is no number leaves the field as it was.
            }
        });
        return box;
    }

    private static int slotX(int slot) {
        // Even slots go to the left column at 10, odd ones to the right at 155.
        return 10 + slot % 2 * 145;
    }

    private static int slotY(int slot) {
        // Two slots per 20-pixel row: slot 5 sits in row 2, at 48.
        return 8 + slot / 2 * 20;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, 0xE0202020);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // A widget's slot is its index; label positions are relative to the panel.
        for (int index = 0; index < m_6702_().size(); index++) {
            if (m_6702_().get(index) instanceof EditBox box) {
                // Buttons show their own label, so only boxes get one drawn here, 4 pixels down in
                // their row.
                graphics.m_280614_(f_96547_, box.m_6035_(), slotX(index), slotY(index) + 4, 0xFFFFFF, false);
            }
        }
    }
}

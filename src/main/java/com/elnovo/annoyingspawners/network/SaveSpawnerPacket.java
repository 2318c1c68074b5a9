/*
 * Client-to-server message that asks the server to rewrite the spawner at a given position with
 * new settings. It is encoded as the position followed by SpawnerSettings.write, and decoded in
 * the same order. The handler applies the settings on the main thread, and every permission and
 * validity check happens inside SpawnerSettings.apply.
 */
package com.elnovo.annoyingspawners.network;

import com.elnovo.annoyingspawners.spawner.SpawnerSettings;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public record SaveSpawnerPacket(BlockPos pos, SpawnerSettings settings) {
    public static void encode(SaveSpawnerPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
        packet.settings.write(buffer);
    }

    public static SaveSpawnerPacket decode(FriendlyByteBuf buffer) {
        return new SaveSpawnerPacket(buffer.m_130135_(), SpawnerSettings.read(buffer));
    }

    /**
     * The work is queued, not run inline, so the level is only touched on the server thread. The
     * packet is marked handled right away, even though the queued work runs later.
     */
    public static void handle(SaveSpawnerPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A null sender means the packet did not come from a player connection, so it is
            // dropped without any reply.
            if (player == null) {
                return;
            }
            // apply returns false for every rejected case, such as not allowed, too far, not a
            // spawner, or an unknown target. All of these show the player the same generic
            // message.
            if (!packet.settings.apply(player, packet.pos)) {
                player.m_5661_(Component.m_237113_("Could not apply Annoying Spawner settings."), true);
            }
        });
        context.setPacketHandled(true);
    }
}

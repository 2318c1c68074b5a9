/*
 * Creates the mod's single network channel and registers the packets it carries. Client and server
 * both accept a peer only when its protocol string equals VERSION exactly. Changing VERSION makes
 * the two sides reject each other.
 */
package com.elnovo.annoyingspawners.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("annoyingspawners", "main"),
            () -> VERSION,
            version -> VERSION.equals(version),
            version -> VERSION.equals(version));

    private ModNetwork() {
    }

    /**
     * Assigns message id 0 to SaveSpawnerPacket. Any new message needs a different id, and this
     * must run before a packet is sent.
     */
    public static void init() {
        CHANNEL.registerMessage(0, SaveSpawnerPacket.class, SaveSpawnerPacket::encode, SaveSpawnerPacket::decode, SaveSpawnerPacket::handle);
    }
}

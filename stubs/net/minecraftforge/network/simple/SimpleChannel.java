// Stand-in for Forge's SimpleChannel; connect is the handshake.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Predicate<String> accepted;
    private final Map<Object, Object[]> messages = new HashMap<>();
    private ServerPlayer connection;

    public SimpleChannel(Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        accepted = serverAccepted.and(clientAccepted);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Object[] {index, encoder});
        messages.put(index, new Object[] {decoder, handler});
    }

    public boolean connect(ServerPlayer player, String peerVersion) {
        connection = accepted.test(peerVersion) ? player : null;
        return connection != null;
    }

    /**
     * Encodes, decodes and handles the message in this same call, with the handshake's player as
     * sender; Forge sends it over the connection.
     */
    public void sendToServer(Object message) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        Object[] sent = messages.get(message.getClass());
        buffer.m_130130_((Integer) sent[0]);
        ((BiConsumer) sent[1]).accept(message, buffer);
        Object[] received = messages.get(buffer.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(connection);
        ((BiConsumer) received[1]).accept(((Function) received[0]).apply(buffer), (Supplier) () -> context);
    }
}

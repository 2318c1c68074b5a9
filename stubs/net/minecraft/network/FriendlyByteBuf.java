// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }
    public void m_130068_(Enum<?> value) { m_130130_(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
    public void m_130064_(BlockPos pos) { writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    public void m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            writeByte(value & 0x7F | 0x80);
        }
        writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        // No length limit here; Minecraft rejects a VarInt longer than five bytes.
        for (int shift = 0; ; shift += 7) {
            byte next = readByte();
            value |= (next & 0x7F) << shift;
            if (next >= 0) {
                return value;
            }
        }
    }

    /**
     * maxLength is ignored; Minecraft throws on longer text.
     */
    public void m_130072_(String text, int maxLength) {
        m_130130_(ByteBufUtil.utf8Bytes(text));
        writeCharSequence(text, StandardCharsets.UTF_8);
    }

    public String m_130136_(int maxLength) {
        String text = readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("String longer than " + maxLength);
        }
        return text;
    }

    public void m_130079_(CompoundTag tag) {
        // Uses Java serialization, not Minecraft's binary NBT encoding.
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteBufOutputStream(this))) {
            out.writeObject(tag);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag m_130260_() {
        try (ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(this))) {
            return (CompoundTag) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }
    public short m_128448_(String key) { return (short) m_128451_(key); }
    public byte m_128445_(String key) { return (byte) m_128451_(key); }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String text ? text : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * Type is ignored; Minecraft gives an empty list for another element type.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128376_(String key, short value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public void m_128473_(String key) { values.remove(key); }
    /**
     * Nested compounds are replaced by copies here; Minecraft merges them key by key.
     */
    public CompoundTag m_128391_(CompoundTag other) {
        other.values.forEach((key, value) -> values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return this;
    }
    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }
}

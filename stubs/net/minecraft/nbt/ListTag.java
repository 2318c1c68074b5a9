// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public double m_128772_(int index) { return get(index) instanceof DoubleTag tag ? tag.value() : 0.0D; }

    // Its doubles are immutable, so a shallow copy is deep.
    public ListTag m_6426_() { return (ListTag) clone(); }
}

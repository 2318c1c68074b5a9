// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public double m_128772_(int index) { return get(index) instanceof DoubleTag tag ? tag.value() : 0.0D; }

    int elementType() { return isEmpty() ? 0 : get(0) instanceof DoubleTag ? 6 : 10; }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}

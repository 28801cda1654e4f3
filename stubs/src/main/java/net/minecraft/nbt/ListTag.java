// ListTag: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
	@Override
	public ListTag copy() {
		ListTag l = new ListTag();
		for (Tag t : this)
			l.add(t.copy());
		return l;
	}

	@Override
	public String getAsString() {
		return toString();
	}

	public String getString(int i) {
		return i < size() ? get(i).getAsString() : "";
	}
}

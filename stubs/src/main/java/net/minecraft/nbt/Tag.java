// Tag: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.nbt;

public interface Tag {
	byte TAG_INT = 3;
	byte TAG_DOUBLE = 6;
	byte TAG_STRING = 8;
	byte TAG_LIST = 9;
	byte TAG_COMPOUND = 10;

	Tag copy();

	String getAsString();
}

// NumericTag: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
	@Override
	public Tag copy() {
		return this;
	}

	@Override
	public String getAsString() {
		return String.valueOf(value);
	}
}

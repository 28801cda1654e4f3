// StreamEncoder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
	void encode(O buffer, T value);
}

// StreamDecoder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}

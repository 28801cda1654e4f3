// StreamMemberEncoder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamMemberEncoder<O, T> {
	void encode(T value, O buffer);
}

// RegistryFriendlyByteBuf: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf() {
		super();
	}

	public RegistryFriendlyByteBuf(byte[] data) {
		super(data);
	}

	public RegistryAccess registryAccess() {
		return RegistryAccess.EMPTY;
	}
}

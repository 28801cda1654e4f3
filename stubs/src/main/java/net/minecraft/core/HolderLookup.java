// HolderLookup: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}

	/** Looks up the holders of one registry by key. */
	interface RegistryLookup<T> {
		Holder.Reference<T> getOrThrow(net.minecraft.resources.ResourceKey<T> key);
	}
}

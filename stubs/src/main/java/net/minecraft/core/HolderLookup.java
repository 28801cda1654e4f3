// HolderLookup: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
	}
}

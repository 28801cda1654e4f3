// PlayerSkin: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

/** A player's skin texture, where it came from, and its arm width. */
public record PlayerSkin(ResourceLocation texture, String textureUrl, Model model) {
	public enum Model {
		SLIM, WIDE
	}
}

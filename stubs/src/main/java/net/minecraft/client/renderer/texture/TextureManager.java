// TextureManager: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** The loaded textures by location. */
public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	public void register(ResourceLocation location, AbstractTexture texture) {
		textures.put(location, texture);
	}

	public AbstractTexture getTexture(ResourceLocation location) {
		return textures.get(location);
	}
}

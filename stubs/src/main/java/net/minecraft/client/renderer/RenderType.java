// RenderType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** How geometry would be drawn: here only a name and its texture. */
public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	protected RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public static RenderType entityCutout(ResourceLocation texture) {
		return new RenderType("entity_cutout", texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType entityTranslucentCull(ResourceLocation texture) {
		return new RenderType("entity_translucent_cull", texture);
	}

	public static RenderType entityNoOutline(ResourceLocation texture) {
		return new RenderType("entity_no_outline", texture);
	}

	public ResourceLocation texture() {
		return texture;
	}

	@Override
	public String toString() {
		return name + "(" + texture + ")";
	}
}

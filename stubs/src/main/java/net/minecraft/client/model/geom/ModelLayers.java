// ModelLayers: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The game's own model layers that the mod bakes. */
public class ModelLayers {
	public static final ModelLayerLocation PLAYER = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player"), "main");
	public static final ModelLayerLocation PLAYER_SLIM = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player_slim"), "main");
	public static final ModelLayerLocation PLAYER_INNER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player"), "inner_armor");
	public static final ModelLayerLocation PLAYER_OUTER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("player"), "outer_armor");
}

/*
 * Points GeckoLib at the the_world_arms animation and geometry files for every TheWorldHalfEntity,
 * and builds the texture path from each entity's texture name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TheWorldHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class TheWorldHalfModel extends GeoModel<TheWorldHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheWorldHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/the_world_arms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheWorldHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/the_world_arms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheWorldHalfEntity entity) {
		// The texture name becomes the file stem under textures/entities, for example "gold" gives
		// gold.png; invalid path characters make parse throw.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

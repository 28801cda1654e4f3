/*
 * Maps each StarPlatinumHalfEntity to the fixed star_platinum_arms animation and geometry files,
 * and to a texture that the entity itself names.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class StarPlatinumHalfModel extends GeoModel<StarPlatinumHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(StarPlatinumHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/star_platinum_arms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StarPlatinumHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/star_platinum_arms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StarPlatinumHalfEntity entity) {
		// The entity's texture name becomes the file stem under textures/entities; it must be a
		// valid resource path, or ResourceLocation.parse throws.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

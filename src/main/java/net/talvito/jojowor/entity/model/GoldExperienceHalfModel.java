/*
 * Gives GeckoLib the fixed animation and geometry files for GoldExperienceHalfEntity, and picks
 * the texture for each entity from its texture name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class GoldExperienceHalfModel extends GeoModel<GoldExperienceHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(GoldExperienceHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/goldexperiencearms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GoldExperienceHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/goldexperiencearms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GoldExperienceHalfEntity entity) {
		// A texture name of "skin" gives jojowor:textures/entities/skin.png, and
		// ResourceLocation.parse throws if the name has characters not allowed in a resource path.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

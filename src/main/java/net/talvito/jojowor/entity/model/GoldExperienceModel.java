/*
 * Gives GeckoLib the fixed animation and geometry files for GoldExperienceEntity, whose asset
 * names drop the underscore of its "gold_experience" id, plus a texture picked per entity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.GoldExperienceEntity;

import software.bernie.geckolib.model.GeoModel;

public class GoldExperienceModel extends GeoModel<GoldExperienceEntity> {
	@Override
	public ResourceLocation getAnimationResource(GoldExperienceEntity entity) {
		return ResourceLocation.parse("jojowor:animations/goldexperience.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GoldExperienceEntity entity) {
		return ResourceLocation.parse("jojowor:geo/goldexperience.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GoldExperienceEntity entity) {
		// If getTexture() returns "abc", this loads jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Gives GeckoLib the fixed star_platinum animation and geometry files and a texture file named by
 * each StarPlatinumEntity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.StarPlatinumEntity;

import software.bernie.geckolib.model.GeoModel;

public class StarPlatinumModel extends GeoModel<StarPlatinumEntity> {
	@Override
	public ResourceLocation getAnimationResource(StarPlatinumEntity entity) {
		return ResourceLocation.parse("jojowor:animations/star_platinum.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(StarPlatinumEntity entity) {
		return ResourceLocation.parse("jojowor:geo/star_platinum.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(StarPlatinumEntity entity) {
		// If getTexture() returns "abc", this loads jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

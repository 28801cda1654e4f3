/*
 * Gives GeckoLib the fixed silver_chariot animation and geometry files and a texture file named by
 * each SilverChariotEntity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.SilverChariotEntity;

import software.bernie.geckolib.model.GeoModel;

public class SilverChariotModel extends GeoModel<SilverChariotEntity> {
	@Override
	public ResourceLocation getAnimationResource(SilverChariotEntity entity) {
		return ResourceLocation.parse("jojowor:animations/silver_chariot.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SilverChariotEntity entity) {
		return ResourceLocation.parse("jojowor:geo/silver_chariot.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SilverChariotEntity entity) {
		// The entity picks the file: getTexture() returning "abc" means
		// jojowor:textures/entities/abc.png, so two entities can look different.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Gives GeckoLib the fixed hierophant_green animation and geometry files and a texture file named
 * by each HierophantGreenEntity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.HierophantGreenEntity;

import software.bernie.geckolib.model.GeoModel;

public class HierophantGreenModel extends GeoModel<HierophantGreenEntity> {
	@Override
	public ResourceLocation getAnimationResource(HierophantGreenEntity entity) {
		return ResourceLocation.parse("jojowor:animations/hierophant_green.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HierophantGreenEntity entity) {
		return ResourceLocation.parse("jojowor:geo/hierophant_green.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HierophantGreenEntity entity) {
		// The entity picks the file: getTexture() returning "abc" means
		// jojowor:textures/entities/abc.png, so two entities can look different.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

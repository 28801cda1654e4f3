/*
 * Points GeckoLib at the hierophant_green_half animation and geometry files, which are the same
 * for every HierophantGreenHalfEntity, while the texture file follows each entity's own texture
 * name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class HierophantGreenHalfModel extends GeoModel<HierophantGreenHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(HierophantGreenHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/hierophant_green_half.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HierophantGreenHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/hierophant_green_half.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HierophantGreenHalfEntity entity) {
		// The texture name is put between the folder prefix and ".png" as it is, so it must
		// already be a valid lowercase resource path or parse throws.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

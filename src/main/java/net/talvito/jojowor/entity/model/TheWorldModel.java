/*
 * Gives GeckoLib the fixed the_world animation and geometry files and a texture file named by each
 * TheWorldEntity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TheWorldEntity;

import software.bernie.geckolib.model.GeoModel;

public class TheWorldModel extends GeoModel<TheWorldEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheWorldEntity entity) {
		return ResourceLocation.parse("jojowor:animations/the_world.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheWorldEntity entity) {
		return ResourceLocation.parse("jojowor:geo/the_world.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheWorldEntity entity) {
		// The entity picks the file: getTexture() returning "abc" means
		// jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

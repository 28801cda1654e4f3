/*
 * Gives GeckoLib the fixed animation and geometry files for KingCrimsonEntity, named "kingcrimson"
 * without the underscore of its id, plus a per-entity texture.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.KingCrimsonEntity;

import software.bernie.geckolib.model.GeoModel;

public class KingCrimsonModel extends GeoModel<KingCrimsonEntity> {
	@Override
	public ResourceLocation getAnimationResource(KingCrimsonEntity entity) {
		return ResourceLocation.parse("jojowor:animations/kingcrimson.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KingCrimsonEntity entity) {
		return ResourceLocation.parse("jojowor:geo/kingcrimson.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KingCrimsonEntity entity) {
		// If getTexture() returns "abc", this loads jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Supplies GeckoLib with the kingcrimsonarms animation and geometry files for every
 * KingCrimsonHalfEntity, while each entity chooses its texture by name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class KingCrimsonHalfModel extends GeoModel<KingCrimsonHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(KingCrimsonHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/kingcrimsonarms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(KingCrimsonHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/kingcrimsonarms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(KingCrimsonHalfEntity entity) {
		// For example, a texture name "red" resolves to jojowor:textures/entities/red.png; an
		// invalid path character makes parse throw.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

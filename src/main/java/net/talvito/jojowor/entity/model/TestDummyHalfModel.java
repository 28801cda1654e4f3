/*
 * Gives GeckoLib the testdummyarms animation and geometry for TestDummyHalfEntity, with the
 * texture chosen by each entity's texture name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class TestDummyHalfModel extends GeoModel<TestDummyHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(TestDummyHalfEntity entity) {
		return ResourceLocation.parse("jojowor:animations/testdummyarms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TestDummyHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/testdummyarms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TestDummyHalfEntity entity) {
		// A texture name "a" resolves to jojowor:textures/entities/a.png, and characters not
		// allowed in a resource path make parse throw.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

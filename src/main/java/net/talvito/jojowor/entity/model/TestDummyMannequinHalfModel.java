/*
 * Resolves the GeckoLib resources for TestDummyMannequinHalfEntity: shared arm animation and
 * geometry files, and a texture taken per entity from its name.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;

import software.bernie.geckolib.model.GeoModel;

public class TestDummyMannequinHalfModel extends GeoModel<TestDummyMannequinHalfEntity> {
	@Override
	public ResourceLocation getAnimationResource(TestDummyMannequinHalfEntity entity) {
		// Uses the same testdummyarms animation and geometry files as TestDummyHalfModel, so only
		// the texture can tell the two apart on screen.
		return ResourceLocation.parse("jojowor:animations/testdummyarms.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TestDummyMannequinHalfEntity entity) {
		return ResourceLocation.parse("jojowor:geo/testdummyarms.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TestDummyMannequinHalfEntity entity) {
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

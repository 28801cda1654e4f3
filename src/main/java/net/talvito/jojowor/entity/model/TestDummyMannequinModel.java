/*
 * Gives GeckoLib the animation and geometry files for TestDummyMannequinEntity and a texture file
 * named by each entity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;

import software.bernie.geckolib.model.GeoModel;

public class TestDummyMannequinModel extends GeoModel<TestDummyMannequinEntity> {
	// The mannequin shares the test dummy's geometry and animations; only its texture differs.
	@Override
	public ResourceLocation getAnimationResource(TestDummyMannequinEntity entity) {
		// Same path as TestDummyModel, so editing that animation file changes both models.
		return ResourceLocation.parse("jojowor:animations/testdummy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TestDummyMannequinEntity entity) {
		return ResourceLocation.parse("jojowor:geo/testdummy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TestDummyMannequinEntity entity) {
		// The one per-entity lookup: getTexture() returning "abc" gives
		// jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

/*
 * Gives GeckoLib the testdummy animation and geometry files, which the mannequin model also reads,
 * plus a texture file named by each TestDummyEntity.
 */
package net.talvito.jojowor.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.talvito.jojowor.entity.TestDummyEntity;

import software.bernie.geckolib.model.GeoModel;

public class TestDummyModel extends GeoModel<TestDummyEntity> {
	@Override
	public ResourceLocation getAnimationResource(TestDummyEntity entity) {
		return ResourceLocation.parse("jojowor:animations/testdummy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TestDummyEntity entity) {
		return ResourceLocation.parse("jojowor:geo/testdummy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TestDummyEntity entity) {
		// If getTexture() returns "abc", this loads jojowor:textures/entities/abc.png.
		return ResourceLocation.parse("jojowor:textures/entities/" + entity.getTexture() + ".png");
	}
}

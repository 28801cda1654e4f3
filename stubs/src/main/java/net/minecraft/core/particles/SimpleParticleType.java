// SimpleParticleType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
	public SimpleParticleType(boolean overrideLimiter) {
		super(overrideLimiter);
	}

	@Override
	public SimpleParticleType getType() {
		return this;
	}

	@Override
	public String toString() {
		net.minecraft.resources.ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(this);
		return id == null ? "particle" : id.toString();
	}
}

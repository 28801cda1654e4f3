// ParticleTypes: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
	public static final SimpleParticleType CLOUD = register("cloud");
	public static final SimpleParticleType SMOKE = register("smoke");
	public static final SimpleParticleType CRIT = register("crit");
	public static final SimpleParticleType EXPLOSION = register("explosion");

	private static SimpleParticleType register(String name) {
		return BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
	}
}

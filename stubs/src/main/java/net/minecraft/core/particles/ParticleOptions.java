// ParticleOptions: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> getType();
}

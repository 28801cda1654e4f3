// ParticleRenderType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.particle;

public enum ParticleRenderType {
	PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT
}

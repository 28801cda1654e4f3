/*
 * Creates a small translucent client-side particle that rises from where it spawns. The game gets
 * the provider from provider(spriteSet) and calls createParticle once per spawn; each particle
 * takes the spawn velocity unchanged, picks one random sprite, and drifts upward without block
 * collision.
 */
package net.talvito.jojowor.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Aura puffs drift up from the stand user and fade within a second.
 */
@OnlyIn(Dist.CLIENT)
public class AuraBlueParticle extends TextureSheetParticle {
	public static AuraBlueParticleProvider provider(SpriteSet spriteSet) {
		return new AuraBlueParticleProvider(spriteSet);
	}

	public static class AuraBlueParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public AuraBlueParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			// The type argument is ignored; all particles share this provider's sprite set.
			return new AuraBlueParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected AuraBlueParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		// nextInt(10) returns 0–9, so the lifetime is 10–19 ticks.
		this.lifetime = Math.max(1, 10 + this.random.nextInt(10));
		// Negative gravity makes the base tick add 0.04 × 0.1 = 0.004 to vertical speed each tick
		// instead of subtracting it, so the puff rises.
		this.gravity = -0.1f;
		this.hasPhysics = false;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}
}

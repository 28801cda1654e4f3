/*
 * Defines a client particle that lasts a fixed four ticks, plus the provider that spawns it from
 * one sprite set. Position and speed pass from each spawn through the provider into the
 * constructor unchanged. Gravity and collision are off, so the particle drifts only with the speed
 * it was given. It is drawn translucent.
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
 * Barrage rings flash for a few ticks each, so a held barrage keeps making new ones.
 */
@OnlyIn(Dist.CLIENT)
public class CircleBarrageParticle extends TextureSheetParticle {
	public static CircleBarrageParticleProvider provider(SpriteSet spriteSet) {
		return new CircleBarrageParticleProvider(spriteSet);
	}

	/**
	 * Each call ignores the particle type and returns a new particle sharing this provider's
	 * sprite set.
	 */
	public static class CircleBarrageParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public CircleBarrageParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new CircleBarrageParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected CircleBarrageParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// setSize sets only the bounding box. The drawn quad size stays whatever the base class
		// chose.
		this.setSize(0.6f, 0.6f);
		// A fixed lifetime of 4 ticks, with no random spread.
		this.lifetime = 4;
		// With zero gravity, speed changes only through the base class's per-tick friction.
		this.gravity = 0f;
		this.hasPhysics = false;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		// One random sprite is taken from the set and kept for all 4 ticks.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}
}

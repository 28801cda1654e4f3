/*
 * Defines a client particle that lives exactly six ticks, together with a provider bound to one
 * sprite set. The provider forwards each spawn's position and velocity as given. The constructor
 * gives the particle the largest box of the ring set, no gravity, no collision and one random
 * sprite. It renders translucent.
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
 * Impact rings, gone after a few ticks.
 */
@OnlyIn(Dist.CLIENT)
public class CircleLargeParticle extends TextureSheetParticle {
	public static CircleLargeParticleProvider provider(SpriteSet spriteSet) {
		return new CircleLargeParticleProvider(spriteSet);
	}

	/**
	 * Creates one particle per call from the stored sprites, whatever type is passed.
	 */
	public static class CircleLargeParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public CircleLargeParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new CircleLargeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected CircleLargeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// Only the bounding box is set here. The rendered quad keeps the base class's size.
		this.setSize(1.2f, 1.2f);
		// Six ticks, the same fixed lifetime as the small and medium rings.
		this.lifetime = 6;
		// Zero gravity plus no physics means the particle follows its start speed, slowed only by
		// base friction.
		this.gravity = 0f;
		this.hasPhysics = false;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		// The sprite is drawn at random once and not updated afterwards in this class.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
	}
}

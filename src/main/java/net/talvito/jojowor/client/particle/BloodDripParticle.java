/*
 * Client-side blood drip particle. Its provider builds one particle per spawn call with the stored
 * sprite set. Each particle falls under full gravity with block collision, keeps the spawn
 * velocity unchanged, and on every tick asks a procedure whether it should disappear.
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
import net.talvito.jojowor.procedures.BloodDripOnGroundProcedure;

@OnlyIn(Dist.CLIENT)
public class BloodDripParticle extends TextureSheetParticle {
	public static BloodDripParticleProvider provider(SpriteSet spriteSet) {
		return new BloodDripParticleProvider(spriteSet);
	}

	public static class BloodDripParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public BloodDripParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new BloodDripParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected BloodDripParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2f, 0.2f);
		this.quadSize *= 1.3f;
		// Base 10 ticks plus an offset in -30..29 gives -20..39, and the floor keeps it at least
		// 1. For example, a roll of 5 gives 10+5-30 = -15, which is clamped to a 1-tick life. Any
		// roll of 21 or less ends at 1 tick.
		this.lifetime = Math.max(1, (int) (10 + (this.random.nextInt(60) - 30)));
		this.gravity = 1f;
		this.hasPhysics = true;
		this.xd = vx * 1;
		this.yd = vy * 1;
		this.zd = vz * 1;
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		// Movement and collision run first, so the procedure sees this tick's position and
		// onGround flag. A true result removes the particle.
		super.tick();
		if (BloodDripOnGroundProcedure.execute(level, x, y, z, onGround))
			this.remove();
	}
}

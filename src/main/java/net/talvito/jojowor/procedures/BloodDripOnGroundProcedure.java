package net.talvito.jojowor.procedures;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModParticleTypes;

/**
 * Ends a blood drip when it reaches the ground: a BLOOD_LAND splat takes its place and true tells
 * the drip to remove itself.
 */
public class BloodDripOnGroundProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, boolean onGround) {
		if (onGround) {
			world.addParticle((SimpleParticleType) (JojoworModParticleTypes.BLOOD_LAND.get()), x, y, z, 0, 0, 0);
			return true;
		}
		return false;
	}
}

/*
 * Plays a slam on the caller's half stand. It scans a 10-block cube around (x, y, z) for entities
 * tamed by the caller whose variant fits StandSkin. For each match it sets the "slam" animation,
 * raises DATA_Forward with a task queued at a delay of 10 to lower it, and sets DATA_Despawn to
 * 100. That value is then decremented once per call by the dummy tick handler until the stand
 * fades out.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestStandHalfSlamProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The 10 / 2d inflation gives a half-size of 5, so the cube runs from x−5 to x+5 on each
		// axis. Sorting orders the visits only and does not limit them.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Ownership is tested against the caller as a LivingEntity; stands owned by other
			// players in range are left alone.
			if (entityiterator instanceof TamableAnimal _tamMobEnt && entity instanceof LivingEntity _ownMobEnt && _tamMobEnt.isOwnedBy(_ownMobEnt)) {
				// Read as (base half with skin "Base") or (mannequin half with skin "Mannequin"),
				// since && groups before ||.
				if (entityiterator instanceof TestDummyHalfEntity && new Object() {
					public String getValue() {
						return entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
					}
				}.getValue().equals("Base") || entityiterator instanceof TestDummyMannequinHalfEntity && new Object() {
					public String getValue() {
						return entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
					}
				}.getValue().equals("Mannequin")) {
					if (entityiterator instanceof TestDummyHalfEntity)
						((TestDummyHalfEntity) entityiterator).setAnimation("slam");
					if (entityiterator instanceof TestDummyMannequinHalfEntity)
						((TestDummyMannequinHalfEntity) entityiterator).setAnimation("slam");
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
					// The queued task captures this stand and only sets Forward back to false. It
					// does not touch the animation or the despawn timer.
					JojoworMod.queueServerWork(10, () -> {
						if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
							_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, false);
						if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
							_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, false);
					});
					// The countdown restarts at 100 on every slam, so the stand outlives the
					// forward motion above.
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 100);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 100);
				}
			}
		}
	}
}

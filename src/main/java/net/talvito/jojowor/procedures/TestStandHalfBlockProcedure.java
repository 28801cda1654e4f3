/*
 * Puts the caller's half stand into its blocking pose. Entities in a 10-block cube around (x, y,
 * z) are checked, and each one tamed by the caller whose variant matches StandSkin gets the
 * "blocking" animation, DATA_Forward set to true and DATA_Despawn set to 100. Calling it again
 * refreshes the timer, so the stand stays up until 100 tick-handler calls pass without a new move.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestStandHalfBlockProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The box extends 5 from the centre on each axis. Sorting by squared distance only orders
		// the loop; all owned matches inside it are updated.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof TamableAnimal _tamMobEnt && entity instanceof LivingEntity _ownMobEnt && _tamMobEnt.isOwnedBy(_ownMobEnt)) {
				// The grouping is (TestDummyHalfEntity with skin "Base") or
				// (TestDummyMannequinHalfEntity with skin "Mannequin"). A half whose variant
				// differs from the skin is skipped and keeps its current timer.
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
						((TestDummyHalfEntity) entityiterator).setAnimation("blocking");
					if (entityiterator instanceof TestDummyMannequinHalfEntity)
						((TestDummyMannequinHalfEntity) entityiterator).setAnimation("blocking");
					// Unlike the punch and slam procedures, this one schedules no reset, so
					// DATA_Forward stays true after the block starts.
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 100);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 100);
				}
			}
		}
	}
}

/*
 * Plays an upward punch on dummies owned by the caller. Entities in a 10-block cube around (x, y,
 * z) are scanned nearest first. Each tamed animal owned by the caller whose type fits its
 * StandSkin (Base for TestDummyHalfEntity, Mannequin for TestDummyMannequinHalfEntity) gets the
 * punch_up animation and DATA_Despawn set to 100. Its DATA_Forward flag is also raised, then
 * lowered by a queued task.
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

public class TestStandHalfUppercutProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// Inflating the point by 5 gives a cube 10 wide. Every match inside it is handled, so the
		// sort only fixes the order of handling.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d),
				e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
				.toList()) {
			// && binds tighter than ||, so ownership is required for both types, and each type
			// passes only with its own skin value.
			if (entityiterator instanceof TamableAnimal _toT
					&& entity instanceof LivingEntity _livEnt
					&& _toT
							.isOwnedBy(_livEnt)
					&& (entityiterator instanceof TestDummyHalfEntity
							&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")
							|| entityiterator instanceof TestDummyMannequinHalfEntity && (entity
									.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin"))) {
				if (entityiterator instanceof TestDummyHalfEntity) {
					((TestDummyHalfEntity) entityiterator).setAnimation("punch_up");
				}
				if (entityiterator instanceof TestDummyMannequinHalfEntity) {
					((TestDummyMannequinHalfEntity) entityiterator).setAnimation("punch_up");
				}
				if (entityiterator instanceof TestDummyHalfEntity _datEntSetBool)
					_datEntSetBool.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
				if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetBool)
					_datEntSetBool.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
				// The queued lambda re-checks the type of the captured entity before clearing
				// DATA_Forward, after the delay of 10.
				JojoworMod.queueServerWork(10, () -> {
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetBool)
						_datEntSetBool.getEntityData().set(TestDummyHalfEntity.DATA_Forward, false);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetBool)
						_datEntSetBool.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, false);
				});
				// Of the three dummy procedures shown, only this one also sets DATA_Despawn, to
				// 100 on each match.
				if (entityiterator instanceof TestDummyHalfEntity _datEntSetInt)
					_datEntSetInt.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 100);
				if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetInt)
					_datEntSetInt.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 100);
			}
		}
	}
}

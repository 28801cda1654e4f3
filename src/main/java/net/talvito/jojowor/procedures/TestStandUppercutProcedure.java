/*
 * Plays an upward punch on dummies owned by the caller. Entities in a 10-block cube around (x, y,
 * z) are scanned nearest first. Each tamed animal owned by the caller whose type fits StandSkin
 * (Base for TestDummyEntity, Mannequin for TestDummyMannequinEntity) has DATA_Forward set, then
 * cleared by a task queued with a delay of 10.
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
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestStandUppercutProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// Inflating the point by 5 gives a cube 10 wide. Every match inside it is handled, so the
		// sort only fixes the order.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d),
				e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
				.toList()) {
			// && binds tighter than ||, so ownership is needed for both types, and each type
			// passes only with its own skin value.
			if (entityiterator instanceof TamableAnimal _toT
					&& entity instanceof LivingEntity _livEnt
					&& _toT
							.isOwnedBy(_livEnt)
					&& (entityiterator instanceof TestDummyEntity
							&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")
							|| entityiterator instanceof TestDummyMannequinEntity && (entity
									.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin"))) {
				// Only the mannequin type gets punch_up here. A TestDummyEntity match changes just
				// DATA_Forward.
				if (entityiterator instanceof TestDummyMannequinEntity) {
					((TestDummyMannequinEntity) entityiterator).setAnimation("punch_up");
				}
				if (entityiterator instanceof TestDummyEntity _datEntSetBool)
					_datEntSetBool.getEntityData().set(TestDummyEntity.DATA_Forward, true);
				if (entityiterator instanceof TestDummyMannequinEntity _datEntSetBool)
					_datEntSetBool.getEntityData().set(TestDummyMannequinEntity.DATA_Forward, true);
				// The queued lambda re-checks the type of the captured entity before clearing its
				// DATA_Forward flag.
				JojoworMod.queueServerWork(10, () -> {
					if (entityiterator instanceof TestDummyEntity _datEntSetBool)
						_datEntSetBool.getEntityData().set(TestDummyEntity.DATA_Forward, false);
					if (entityiterator instanceof TestDummyMannequinEntity _datEntSetBool)
						_datEntSetBool.getEntityData().set(TestDummyMannequinEntity.DATA_Forward, false);
				});
			}
		}
	}
}

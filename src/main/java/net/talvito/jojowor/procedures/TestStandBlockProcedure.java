package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Puts the caller's full-size dummies into the blocking pose: the test dummy with skin "Base",
 * the mannequin with "Mannequin" (the filter of TestStandSlamProcedure).
 */
public class TestStandBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The caller's own stands within 5 blocks of the point, nearest first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof TestDummyEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin.equals("Base")) {
				_stand.setAnimation("blocking");
				_stand.getEntityData().set(TestDummyEntity.DATA_Forward, true);
			}
			if (entityiterator instanceof TestDummyMannequinEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin.equals("Mannequin")) {
				_stand.setAnimation("blocking");
				_stand.getEntityData().set(TestDummyMannequinEntity.DATA_Forward, true);
			}
		}
	}
}

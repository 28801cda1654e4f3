package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;

/**
 * Slam by the caller's Star Platinum half stands: they play "slam", move forward for 10 ticks and
 * keep living for 100 tick-handler calls (after TestStandHalfSlamProcedure). The name keeps the
 * spelling AbilityLeapProcedure calls.
 */
public class StarPlatinumHalfSlameProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The caller's own stands within 5 blocks of the point, nearest first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof StarPlatinumHalfEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt)) {
				_stand.setAnimation("slam");
				_stand.getEntityData().set(StarPlatinumHalfEntity.DATA_Forward, true);
				JojoworMod.queueServerWork(10, () -> _stand.getEntityData().set(StarPlatinumHalfEntity.DATA_Forward, false));
				_stand.getEntityData().set(StarPlatinumHalfEntity.DATA_Despawn, 100);
			}
		}
	}
}

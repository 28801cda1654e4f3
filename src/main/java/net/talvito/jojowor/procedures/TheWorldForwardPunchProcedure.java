package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.TheWorldEntity;

/**
 * A right punch by the caller's The World, thrown when Enhanced Reflexes deflects a projectile: it
 * moves forward for 10 ticks (the full-stand form of TestStandHalfForwardPunchProcedure).
 */
public class TheWorldForwardPunchProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The caller's own stands within 5 blocks of the point, nearest first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof TheWorldEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt)) {
				_stand.setAnimation("punch_right");
				_stand.getEntityData().set(TheWorldEntity.DATA_Forward, true);
				JojoworMod.queueServerWork(10, () -> _stand.getEntityData().set(TheWorldEntity.DATA_Forward, false));
			}
		}
	}
}

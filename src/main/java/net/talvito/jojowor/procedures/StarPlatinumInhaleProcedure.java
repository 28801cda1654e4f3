package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.StarPlatinumEntity;

/**
 * The stand's part of Inhale, run on every tick of the hold: the caller's Star Platinum stays
 * forward. The resummon that ends the hold brings it back.
 */
public class StarPlatinumInhaleProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The caller's own stands within 5 blocks of the point, nearest first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof StarPlatinumEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt)) {
				_stand.getEntityData().set(StarPlatinumEntity.DATA_Forward, true);
			}
		}
	}
}

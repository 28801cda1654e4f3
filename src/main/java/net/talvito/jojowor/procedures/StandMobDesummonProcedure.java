/*
 * Removes the stand entities that belong to one entity: it scans every entity near a point and
 * discards each Star Platinum, The World, Hierophant Green, Gold Experience or King Crimson entity
 * whose synced owner value equals the given entity's UUID string. Owner is matched only by that
 * string, so these stand entities must store their owner as a UUID string in DATA_Owner.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.TheWorldEntity;

public class StandMobDesummonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			Vec3 _center = new Vec3(x, y, z);
			// The box is built from a single point and then grown by 5 on each side, which gives a
			// 10×10×10 cube centred on (x, y, z). Results are ordered nearest first by squared
			// distance.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// An entity that is not this stand type gives "" here, which never equals a UUID
				// string. The five checks are independent, so each entity is tested against all
				// five types.
				if (((entityiterator instanceof StarPlatinumEntity _datEntSetS
						? _datEntSetS.getEntityData().get(StarPlatinumEntity.DATA_Owner)
						: "")).equals(entity.getStringUUID())) {
					// Discarding is done only on the logical server, which owns entity removal. A
					// client-side call finds matches but removes nothing.
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
				if (((entityiterator instanceof TheWorldEntity _datEntSetS
						? _datEntSetS.getEntityData().get(TheWorldEntity.DATA_Owner)
						: "")).equals(entity.getStringUUID())) {
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
				if (((entityiterator instanceof HierophantGreenEntity _datEntSetS
						? _datEntSetS.getEntityData().get(HierophantGreenEntity.DATA_Owner)
						: "")).equals(entity.getStringUUID())) {
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
				if (((entityiterator instanceof GoldExperienceEntity _datEntSetS
						? _datEntSetS.getEntityData().get(GoldExperienceEntity.DATA_Owner)
						: "")).equals(entity.getStringUUID())) {
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
				if (((entityiterator instanceof KingCrimsonEntity _datEntSetS
						? _datEntSetS.getEntityData().get(KingCrimsonEntity.DATA_Owner)
						: "")).equals(entity.getStringUUID())) {
					if (!entityiterator.level().isClientSide())
						entityiterator.discard();
				}
			}
		}
	}
}

/*
 * Spawns a The World stand entity at a position and links every unowned one nearby to the given
 * entity. The stand is spawned only on a server level, but the nearby search runs either way. Each
 * unowned TheWorldEntity found gets the entity's UUID string as its owner, and the entity's
 * persistent data marks it as a stand user of "The World".
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.init.JojoworModEntities;

public class DIOSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double standchance = 0;
		if (entity != null) {
			if (world instanceof ServerLevel _level)
				JojoworModEntities.THE_WORLD.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			Vec3 _standCenter = new Vec3(x, y, z);
			// The point box is inflated by 5 on each side, giving a 10-block cube around (x, y,
			// z), and candidates are sorted nearest first. A stand already standing in range is
			// claimed as well as the new one, as long as its owner is empty.
			for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_standCenter, _standCenter).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_standCandidate -> _standCandidate.distanceToSqr(_standCenter))).toList()) {
				if (entityiterator instanceof TheWorldEntity && (entityiterator instanceof TheWorldEntity _entity ? _entity.getEntityData().get(TheWorldEntity.DATA_Owner) : "").equals("")) {
					if (entityiterator instanceof TheWorldEntity _entity)
						_entity.getEntityData().set(TheWorldEntity.DATA_Owner, entity.getStringUUID());
					// These persistent-data flags are written once for each stand claimed, with
					// the same values each time.
					entity.getPersistentData().putBoolean("StandUser", true);
					entity.getPersistentData().putString("Stand", "The World");
				}
			}
		}
	}
}

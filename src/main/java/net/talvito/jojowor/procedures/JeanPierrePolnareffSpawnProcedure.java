/*
 * Spawns a Silver Chariot stand at the given coordinates and hands it to the given entity, which
 * need not be a player. After the spawn, every Silver Chariot within five blocks of that point
 * with an empty owner receives the entity's UUID. For each such stand, the entity's persistent
 * data is also tagged with StandUser true and Stand "Silver Chariot".
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.init.JojoworModEntities;

public class JeanPierrePolnareffSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double standchance = 0;
		if (entity != null) {
			if (world instanceof ServerLevel _level) {
				// Spawns at x, y, z rather than at the entity. The returned reference is dropped,
				// and the stand is found again by the search below.
				JojoworModEntities.SILVER_CHARIOT.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			}
			{
				Vec3 _center = new Vec3(x, y, z);
				// Box of 10 blocks per side around x, y, z, nearest entities first.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// Only stands whose DATA_Owner is empty are claimed. If none is found, for
					// example when the spawn returned nothing, the entity gets no StandUser or
					// Stand tags.
					if (entityiterator instanceof SilverChariotEntity
							&& ((entityiterator instanceof SilverChariotEntity _datEntS ? _datEntS.getEntityData().get(SilverChariotEntity.DATA_Owner) : "") + "").equals("")) {
						if (entityiterator instanceof SilverChariotEntity _datEntSetS)
							_datEntSetS.getEntityData().set(SilverChariotEntity.DATA_Owner, entity.getStringUUID());
						{
							Entity _ent = entity;
							_ent.getPersistentData().putBoolean("StandUser", true);
						}
						{
							Entity _ent = entity;
							_ent.getPersistentData().putString("Stand", "Silver Chariot");
						}
					}
				}
			}
		}
	}
}

/*
 * Spawns a Hierophant Green stand at the given point and links the nearby unclaimed stands to the
 * given entity. Every Hierophant Green within 5 blocks of the point that has an empty DATA_Owner
 * gets the entity's UUID string as its owner. For each one claimed, the entity's persistent data
 * is also marked with StandUser true and Stand set to Hierophant Green.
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
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.init.JojoworModEntities;

public class NoriakiKakyoinSpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double standchance = 0;
		if (entity != null) {
			// The spawn happens only on a ServerLevel, but the claiming scan below runs either
			// way.
			if (world instanceof ServerLevel _level)
				JojoworModEntities.HIEROPHANT_GREEN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
			{
				final Vec3 _center = new Vec3(x, y, z);
				for (final Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), _ent -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					// Stands that already have an owner string are left alone, so no other user's
					// stand is taken over.
					if (entityiterator instanceof HierophantGreenEntity && (entityiterator instanceof HierophantGreenEntity _datEntL0 ? _datEntL0.getEntityData().get(HierophantGreenEntity.DATA_Owner) : "").equals("")) {
						if (entityiterator instanceof HierophantGreenEntity) {
							((HierophantGreenEntity) entityiterator).getEntityData().set(HierophantGreenEntity.DATA_Owner, entity.getStringUUID());
						}
						// Written once per stand claimed; with several unowned stands nearby the
						// same two values are simply rewritten.
						entity.getPersistentData().putBoolean("StandUser", (true));
						entity.getPersistentData().putString("Stand", ("Hierophant Green"));
					}
				}
			}
		}
	}
}

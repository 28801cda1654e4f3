/*
 * Spawns a Gold Experience half stand at the player's block position. It then sets
 * StandHalfSummoned, claims untamed half stands nearby and sets AuraColor to "Yellow", syncing the
 * player variables after each change. The flag check on entry makes repeat calls do nothing until
 * the flag is cleared again. No sound is played and DATA_Owner is not written, unlike the full
 * summon.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Summons the Gold Experience half stand for a player (same steps as HierophantGreenHalfSummonProcedure).
 * It does nothing for non-players or when StandHalfSummoned is already set.
 */
public class GoldExperienceHalfSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player && !entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandHalfSummoned) {
			if (world instanceof ServerLevel _level) {
				// spawn may return null, so the motion reset is guarded and the claim loop then
				// only finds stands already present.
				Entity entityToSpawn = JojoworModEntities.GOLD_EXPERIENCE_HALF.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null)
					entityToSpawn.setDeltaMovement(0, 0, 0);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// The flag is set before the claim loop, so the entry guard blocks a second spawn
				// even if nothing gets tamed.
				_vars.StandHalfSummoned = true;
				_vars.syncPlayerVariables(entity);
			}
			// Tame any nearby half stand that is not yet owned by any player
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// inflate(10 / 2d) grows the point box by 5.0 on each axis into a 10-block cube. A
				// stand at dx=dy=dz=4, about 6.9 blocks away, is still inside.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (!(entityiterator instanceof TamableAnimal _tamIsTamedBy ? _tamIsTamedBy.isTame() : false) && entityiterator instanceof GoldExperienceHalfEntity) {
						if (entityiterator instanceof TamableAnimal _toTame && entity instanceof Player _player)
							_toTame.tame(_player);
					}
				}
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// The colour is set and synced last, after the spawn and taming.
				_vars.AuraColor = "Yellow";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Summons a player's Hierophant Green half stand when none is out. It spawns the half at the
 * player's block position, sets StandHalfSummoned in the synced player variables, and tames
 * unowned halves nearby to that player. It then sets AuraColor from the chosen StandSkin. A
 * non-player, or a player whose half is already out, is left unchanged.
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
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

public class HierophantGreenHalfSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// While StandHalfSummoned is true, repeated calls stop here and spawn nothing.
		if (entity != null && (entity instanceof Player && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned)) {
			if (world instanceof ServerLevel _level) {
				// Spawning needs the server level; the half appears at the block containing the
				// player.
				Entity entityToSpawn = (JojoworModEntities.HIEROPHANT_GREEN_HALF.get()).spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// Zeroing its motion makes the half start at rest where it spawned.
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// Set even when no spawn happened here, so later calls stop at the check above
				// until the flag is cleared.
				_vars.StandHalfSummoned = true;
				_vars.syncPlayerVariables(entity);
			}
			// Tame any nearby half stand that is not yet owned by any player
			{
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// The box reaches 5 blocks either way of the player. Any unowned half in range
				// is tamed to them; halves owned by another player are left alone.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (!(entityiterator instanceof TamableAnimal _tamIsTamedBy ? _tamIsTamedBy.isTame() : false) && entityiterator instanceof HierophantGreenHalfEntity) {
						if (entityiterator instanceof TamableAnimal _toTame && entity instanceof Player _player)
							_toTame.tame(_player);
					}
				}
			}
			// Base and Manga both give Green, Blue gives Light Blue, and Pink and Yellow give
			// their own names; any other skin leaves AuraColor as it was.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Green";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Green";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Blue")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Light Blue";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Pink")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Pink";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Yellow")) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Yellow";
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}

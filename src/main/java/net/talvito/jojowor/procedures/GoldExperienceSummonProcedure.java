package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Summons Gold Experience for a player, claims unowned ones nearby, plays the summon sounds and sets the
 * aura colour from the chosen skin (same steps as HierophantGreenSummonProcedure).
 */
public class GoldExperienceSummonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = JojoworModEntities.GOLD_EXPERIENCE.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null)
					entityToSpawn.setDeltaMovement(0, 0, 0);
			}
			{
				// Every unowned Gold Experience within 5 blocks (DATA_Owner "") is tamed to this player and
				// given the player's UUID as its owner.
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator instanceof GoldExperienceEntity _stand && _stand.getEntityData().get(GoldExperienceEntity.DATA_Owner).equals("")) {
						_stand.tame(_player);
						_stand.getEntityData().set(GoldExperienceEntity.DATA_Owner, entity.getStringUUID());
					}
				}
			}
			// A manual resummon skips the sounds once and clears the flag.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).ManualResummon) {
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.ManualResummon = false;
				_vars.syncPlayerVariables(entity);
			} else if (world instanceof ServerLevel _level) {
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"playsound jojowor:gold_experience_summon player @a ~ ~ ~ 1 1");
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).VoiceLines)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound jojowor:ge_goldexperience player @a ~ ~ ~ 1 1");
			}
			// Gold Experience has one skin; its aura is yellow.
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AuraColor = "Yellow";
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Summons a Hierophant Green stand for a player and binds it to them. The stand spawns at the
 * player's block, then every unowned Hierophant Green within five blocks is tamed by that player
 * and given their UUID as owner. Unless the player's ManualResummon flag is set, a summon sound
 * and an optional voice line play; if the flag is set, it is cleared instead. Last, the player's
 * AuraColor is set from their StandSkin and synced.
 */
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
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

public class HierophantGreenSummonProcedure {
	/**
	 * x, y, z only place the sounds; the spawn and the owner search use the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity != null && (entity instanceof Player)) {
			if (world instanceof ServerLevel _level) {
				// spawn may return null, so velocity is zeroed only when it succeeds; the claim
				// below finds the stand again by searching.
				Entity entityToSpawn = JojoworModEntities.HIEROPHANT_GREEN.get().spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null)
					entityToSpawn.setDeltaMovement(0, 0, 0);
			}
			{
				Vec3 _center = new Vec3((entity.getX()), (entity.getY()), (entity.getZ()));
				// Box of 10 blocks per side, centred on the player and sorted nearest first; a
				// player at 0,64,0 gives -5..5 on x and z and 59..69 on y.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_ent -> _ent.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// An empty DATA_Owner marks an unclaimed stand. Every unclaimed stand in the
					// box is claimed, not only the one just spawned.
					if (entityiterator instanceof HierophantGreenEntity
							&& ((entityiterator instanceof HierophantGreenEntity _datEntS ? _datEntS.getEntityData().get(HierophantGreenEntity.DATA_Owner) : "") + "").equals("")) {
						if (entityiterator instanceof TamableAnimal _toTame && entity instanceof Player _player)
							_toTame.tame(_player);
						if (entityiterator instanceof HierophantGreenEntity _datEntSetS)
							_datEntSetS.getEntityData().set(HierophantGreenEntity.DATA_Owner, entity.getStringUUID());
					}
				}
			}
			// ManualResummon acts as a one-shot flag: when set, this call consumes it and plays
			// nothing, so the next summon is audible again.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ManualResummon == true) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.ManualResummon = false;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				if (world instanceof ServerLevel _level) {
					// Runs as a server command at permission level 4 with suppressed output, at
					// the passed coordinates, audible to all players (@a).
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound jojowor:stand_summon player @a ~ ~ ~ 1 1");
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines == true) {
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:hg_hierophantgreen player @a ~ ~ ~ 1 1");
					}
				}
			}
			// Base and Manga give Green, Blue gives Light Blue, and Pink and Yellow keep their
			// names. Any other skin leaves AuraColor unchanged.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Green";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Manga")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Green";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Blue")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Light Blue";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Pink")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Pink";
					_vars.syncPlayerVariables(entity);
				}
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Yellow")) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AuraColor = "Yellow";
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}

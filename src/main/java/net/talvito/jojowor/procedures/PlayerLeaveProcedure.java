/*
 * Resets a player's Stand and ability state when they log out, and other code can run the same
 * reset through the public execute. If the player was Stand Piloting, it ends piloting, moves the
 * player back to the stored Pilot coordinates and discards nearby PlayerCloneEntity instances that
 * copy this player. It then writes default values into the player's PLAYER_VARIABLES attachment,
 * syncing after each field. Last, it runs StandDesummoningProcedure with the same world and
 * entity.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class PlayerLeaveProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		// Uses the logging-out player's own level, so the clone search below runs in the world the
		// player was in when leaving.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same reset as a logout.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity returns before any variable is touched, so neither the piloting cleanup
		// nor the resets happen.
		if (entity == null)
			return;
		// Piloting cleanup runs only when this flag was set; otherwise the method goes straight to
		// the resets below.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPiloting) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandPiloting = false;
				_vars.syncPlayerVariables(entity);
			}
			// return the player to where piloting started
			{
				Entity _ent = entity;
				_ent.teleportTo((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotX, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotY, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotZ);
				// For a ServerPlayer the connection is also told about the move, with the current
				// yaw and pitch, so the client's position matches the server's.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotX, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotY, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PilotZ, _ent.getYRot(), _ent.getXRot());
			}
			// remove this player's clone standing nearby
			{
				// The position is read after the teleport, so the search is centered on where the
				// player was just moved to.
				final Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// A zero-size box inflated by 5 spans 10 blocks on each axis, for example x from
				// 95 to 105 around x = 100. Sorting by squared distance only sets the visiting
				// order, because every match is discarded.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// A clone is removed only if its DATA_CopyUUID string equals the player's UUID
					// string and it is on the server side, so clones of other players stay.
					if (entityiterator instanceof PlayerCloneEntity
							&& (((entityiterator instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : "")).equals(entity.getStringUUID())
									&& !entityiterator.level().isClientSide()))
						entityiterator.discard();
				}
			}
			JojoworMod.LOGGER.debug((entity.getDisplayName().getString() + " is no longer Stand Piloting"));
		}
		{
			// Each block below fetches the attachment, changes one field and syncs at once, so
			// every field change gets its own sync call.
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandSummoned = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.StandHalfSummoned = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityKey1 = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityKey2 = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityKey3 = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityKey4 = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityKey5 = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.BlockKey = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.HoldingAbility = false;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// CombatStep and EmotePage restart at 1 rather than 0. AddPlayerSkillPoints is also
			// set to 1, the same floor that RemovePlayerSkillPointsProcedure keeps.
			_vars.CombatStep = 1;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.EffectDamageCooldown = 0;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AddPlayerSkillPoints = 1;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.EmoteCooldown = 0;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.EmotePage = 1;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = "";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.BlockingState = "";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.AbilityHeld = "";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.EmoteUsed = "";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// InstantDespawn is set to true just before StandDesummoningProcedure runs, so that
			// call already sees it set.
			_vars.InstantDespawn = true;
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.UsingEmote = false;
			_vars.syncPlayerVariables(entity);
		}
		StandDesummoningProcedure.execute(world, entity);
	}
}

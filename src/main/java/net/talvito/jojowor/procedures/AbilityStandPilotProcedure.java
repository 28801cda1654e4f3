/*
 * Toggles stand piloting for a player each time it runs. Starting records the player's position in
 * the synced player variables and spawns a player clone at the given coordinates, tagged with the
 * player's UUID. If the stand is not already out, it also summons it through
 * SummonStandKeyProcedure. Stopping teleports the player back to the recorded position and
 * discards that player's clones found near it. Before either branch the ability may be put on
 * cooldown and the input delay is set, and the StandPiloting flag decides which branch the next
 * call takes.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityStandPilotProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		boolean gate = false;
		boolean activate = false;
		double cooldown = 0;
		double loop = 0;
		double range = 0;
		double xc = 0;
		double zc = 0;
		double distance = 0;
		Entity stand = null;
		// Cooldown falls as StandSpeed rises. StandSpeed 100 gives 6 - 3.03 = 2.97, floored to 2,
		// StandSpeed 0 gives 6, and StandSpeed 200 gives floor(-0.06) = -1.
		cooldown = Math.floor(6 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 33));
		gate = false;
		Ability = "Stand Pilot";
		// Cooldowns are only written when NoCooldowns is off and AbilityBar is 1 or 2. The ten
		// checks below are independent, so if the ability name sits in several slots, each of them
		// gets the same cooldown, and each write is synced on its own.
		if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1
						|| entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2)) {
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5a = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b.equals(Ability)) {
				{
					double _setval = cooldown;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5b = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
			}
		}
		{
			// InputDelay is set to 10 on every call, even when BlockKey stops the toggle below.
			double _setval = 10;
			entity.getData(JojoworModVariables.PLAYER_VARIABLES).InputDelay = _setval;
			entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
		}
		// While BlockKey is set nothing toggles, though any cooldown and the input delay above
		// have already been applied.
		if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).BlockKey) {
			if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting) {
				{
					boolean _setval = true;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				{
					// The return point comes from the entity's current position, not from the x,
					// y, z arguments, which only place the clone.
					double _setval = entity.getX();
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				{
					double _setval = entity.getY();
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				{
					double _setval = entity.getZ();
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ = _setval;
					entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
				}
				// The clone is only spawned on a server level; elsewhere stand stays null and the
				// UUID tag below is skipped.
				stand = world instanceof ServerLevel _level ? JojoworModEntities.PLAYER_CLONE.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED) : null;
				// Tagging the clone with the owner's UUID string is what lets the stop branch find
				// and remove only this player's clone.
				if (stand instanceof PlayerCloneEntity _datEntSetS)
					_datEntSetS.getEntityData().set(PlayerCloneEntity.DATA_CopyUUID, (entity.getStringUUID()));
				// ManualResummon is set before SummonStandKeyProcedure is called, so the flag is
				// already in place while that call runs.
				if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) {
					{
						boolean _setval = true;
						entity.getData(JojoworModVariables.PLAYER_VARIABLES).ManualResummon = _setval;
						entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					SummonStandKeyProcedure.execute(world, x, y, z, entity);
				}
				JojoworMod.LOGGER.debug((entity.getDisplayName().getString() + " is now Stand Piloting"));
			} else {
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting) {
					{
						// The flag is cleared first so the next call takes the start branch again.
						boolean _setval = false;
						entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting = _setval;
						entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
					}
					{
						Entity _entity = entity;
						// teleportTo moves the entity on the server; for a ServerPlayer the
						// connection teleport also sends the move to the client, keeping the
						// current yaw and pitch.
						_entity.teleportTo((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY),
								(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ));
						if (_entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY),
									(entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ), _entity.getYRot(), _entity.getXRot());
						// Remove this player's clone left at the piloting start point
						Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
						// The search box is the recorded point grown by 5 in every direction, a
						// 10-block cube, so a clone more than 5 blocks from it on any axis is not
						// found. The distance sort does not change the outcome, since every match
						// is discarded.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
								.sorted(Comparator.comparingDouble(_fcnt -> _fcnt.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof PlayerCloneEntity) {
								// Only clones whose CopyUUID equals this player's UUID string are
								// removed; clones of other players inside the box are left alone.
								if ((entityiterator instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : "").equals(entity.getStringUUID())) {
									// Discarding is limited to the server side.
									if (!entityiterator.level().isClientSide())
										entityiterator.discard();
								}
							}
						}
					}
					JojoworMod.LOGGER.debug((entity.getDisplayName().getString() + " is no longer Stand Piloting"));
				}
			}
		}
	}
}

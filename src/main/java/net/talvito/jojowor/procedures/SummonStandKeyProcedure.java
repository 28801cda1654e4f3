/*
 * Toggles a player's stand when the summon key is pressed. It first checks whether stand use is
 * allowed under a global time stop. It then either summons the stand through
 * StandSummoningPoolProcedure, or desummons it and ends any stand piloting. Each change is written
 * to the player variables and synced, and on the server the resulting stand state is broadcast
 * through StandSyncManager. Players with no stand get an action-bar message instead.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.StandSyncManager;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class SummonStandKeyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// gate records that one branch has already acted in this call. Without it, the summon
		// branch sets StandSummoned to true, and the unsummon check below would then pass and undo
		// the summon at once.
		boolean gate = false;
		boolean canUseStandSkills = false;
		if (entity instanceof Player) {
			canUseStandSkills = false;
			JojoworModVariables.MapVariables mapVars = JojoworModVariables.MapVariables.get(world);
			// The time-stop flag and the origin name come from map-wide variables, so they are
			// shared by every player in the world.
			boolean timeStopActive = mapVars.TimeStopGlobal;
			String originName = mapVars.TimeStopGlobalOrigin;
			if (timeStopActive) {
				if (entity instanceof LivingEntity livingEntity) {
					// During a time stop, the origin is matched by display name against the stored
					// string. Any player who is not the origin needs the TIMESTOP_MOVEMENT effect,
					// or the key does nothing.
					boolean isOrigin = entity.getDisplayName().getString().equals(originName);
					boolean hasStopMoveEffect = livingEntity.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
					if (isOrigin || hasStopMoveEffect)
						canUseStandSkills = true;
				}
			} else
				canUseStandSkills = true;
			if (canUseStandSkills) {
				gate = false;
				// The exact string "None" means the player has no stand and leads to the feedback
				// message in the else branch.
				if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("None")) {
					if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned && !gate) {
						{
							// Each field is set and synced in its own step, so syncPlayerVariables
							// is called once per field.
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = true;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						// StandSummoned is already true when the pool runs. The pool's own
						// desummon call clears an existing stand before it spawns the new one.
						StandSummoningPoolProcedure.execute(world, x, y, z, entity);
						JojoworMod.LOGGER.debug(entity.getDisplayName().getString() + " Summons Stand");
						gate = true;
						// The broadcast happens only on the logical server, and after the flags
						// are updated, so it sends summoned as true. A null stand name or skin
						// falls back to "None" or "Base".
						if (entity instanceof ServerPlayer _ent && !_ent.level().isClientSide()) {
							JojoworModVariables.PlayerVariables vars = _ent.getData(JojoworModVariables.PLAYER_VARIABLES);
							if (vars != null) {
								String standId = vars.PlayerStand != null ? vars.PlayerStand : "None";
								boolean summoned = vars.StandSummoned;
								String skin = vars.StandSkin != null ? vars.StandSkin : "Base";
								StandSyncManager.broadcastStandState(_ent, standId, summoned, skin);
							}
						}
					}
					// Reached only when no summon happened in this call, because gate is still
					// false; this branch turns a summoned stand off.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned && !gate) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						StandDesummoningProcedure.execute(world, entity);
						JojoworMod.LOGGER.debug(entity.getDisplayName().getString() + " Unsummons Stand");
						gate = true;
						if (entity instanceof ServerPlayer _ent2 && !_ent2.level().isClientSide()) {
							JojoworModVariables.PlayerVariables vars = _ent2.getData(JojoworModVariables.PLAYER_VARIABLES);
							if (vars != null) {
								String standId = vars.PlayerStand != null ? vars.PlayerStand : "None";
								boolean summoned = vars.StandSummoned;
								String skin = vars.StandSkin != null ? vars.StandSkin : "Base";
								StandSyncManager.broadcastStandState(_ent2, standId, summoned, skin);
							}
						}
						// If the player was piloting the stand, piloting is cleared and the player
						// is returned to the stored PilotX, PilotY and PilotZ position.
						if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPiloting) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandPiloting = false;
								_vars.syncPlayerVariables(entity);
							}
							{
								Entity _ent = entity;
								_ent.teleportTo((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ));
								// A ServerPlayer also gets the teleport through its connection,
								// with its current yaw and pitch kept, so the client moves to
								// match the server.
								if (_ent instanceof ServerPlayer _serverPlayer)
									_serverPlayer.connection.teleport((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotX), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotY), (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PilotZ), _ent.getYRot(), _ent.getXRot());
							}
							// The search is centred on the player's position after the teleport.
							// inflate(5) on a zero-size box gives a 10-block cube, reaching 5
							// blocks from the return point on each axis.
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// Only clones whose DATA_CopyUUID equals this player's UUID string
								// are removed, so other players' clones in range remain.
								// Discarding happens on the server only.
								if (entityiterator instanceof PlayerCloneEntity && ((entityiterator instanceof PlayerCloneEntity _datEntI ? _datEntI.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID) : "").equals(entity.getStringUUID()))) {
									if (!entityiterator.level().isClientSide())
										entityiterator.discard();
								}
							}
							JojoworMod.LOGGER.debug(entity.getDisplayName().getString() + " is no longer Stand Piloting");
						}
					}
				} else {
					// The message is sent only from the server side. Passing true shows it in the
					// action bar rather than in chat, and the prefix is a text formatting code.
					if (entity instanceof Player _player && !_player.level().isClientSide()) {
						_player.displayClientMessage(Component.literal("\u00a7c" + Component.translatable("jojowor.feedback.nostand").getString()), true);
					}
				}
			}
		}
	}
}

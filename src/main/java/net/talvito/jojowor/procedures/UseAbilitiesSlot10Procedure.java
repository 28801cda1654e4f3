/*
 * Runs the ability stored in the player's Ability5b slot when its key is used. It first reads the
 * world-wide map variables to decide whether the entity may act during a global time stop. For a
 * player whose Cooldown5b is zero, it then compares Ability5b against two groups of ability names
 * and calls the matching procedure with the same world, position and entity. The first group can
 * fire while AbilityKey5 is set; the second needs InputDelay at zero and no ability being held. A
 * slot still on cooldown only yields a warning message.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseAbilitiesSlot10Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean canDo = false;
		canDo = false;
		// The time stop state comes from this world's MapVariables rather than from the entity, so
		// every caller in the world sees the same state.
		JojoworModVariables.MapVariables _vars = JojoworModVariables.MapVariables.get(world);
		boolean globalTimeStopActive = _vars.TimeStopGlobal;
		String timeStopOriginName = _vars.TimeStopGlobalOrigin;
		// During a global time stop only its origin and entities allowed to move may use abilities
		if (globalTimeStopActive) {
			if (entity instanceof LivingEntity _livEnt0) {
				// The origin is matched by display-name text, so any entity whose shown name
				// equals the stored string passes as the origin.
				boolean isOrigin = entity.getDisplayName().getString().equals(timeStopOriginName);
				// An entity holding the TIMESTOP_MOVEMENT effect may act during a time stop it did
				// not start.
				boolean hasMoveEffect = _livEnt0.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
				if (isOrigin || hasMoveEffect) {
	canDo = true;
				} else {
	canDo = false;
				}
			} else {
				// An entity that is not a LivingEntity cannot be checked for effects, so it is
				// blocked while time is stopped.
				canDo = false;
			}
		} else {
			// Without a global time stop every entity passes this gate, but only a Player gets
			// past the next check.
			canDo = true;
		}
		if (canDo && entity != null && entity instanceof Player) {
			// Only this slot's own cooldown gates it; the other slots' cooldowns play no part
			// here.
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5b == 0) {
				// This is blocked only when AbilityKey5 is true and InputDelay is nonzero. For
				// example, AbilityKey5 true with InputDelay 3 skips the group, while AbilityKey5
				// false with InputDelay 3 still runs it.
				if ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay == 0) && (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5)
						|| !(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5)) {
					// Barrage is called without the StandSummoned check that the other three
					// abilities in this group apply.
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Barrage")) {
						AbilityBarrageProcedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Inhale")) {
						// The stand must be summoned; otherwise the player gets the notsummoned
						// warning, sent only on the server side.
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityInhaleProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Eye Zoom")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityEyeZoomProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Emerald Splash")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityEmeraldSplashProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
				}
				// This second group is tested after the first and independently of it. It needs
				// InputDelay 0 and HoldingAbility false, and it ignores AbilityKey5.
				if ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay == 0) && (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility))) {
					// Heavy Attack, Uppercut, Slam, Leap and Stand Pilot run here without a
					// StandSummoned check; Greatest High, Sweeping Kick, Star Finger and Time Stop
					// require it.
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Heavy Attack")) {
						AbilityHeavyAttackProcedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Uppercut")) {
						AbilityUppercutProcedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Slam")) {
						AbilitySlamProcedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Leap")) {
						AbilityLeapProcedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Greatest High")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityGreatestHighProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Sweeping Kick")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilitySweepingKickProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Star Finger")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityStarFingerProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					// Ability5b is read again for each comparison, so each test sees the value as
					// left by any procedure already called in this method.
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Time Stop")) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							AbilityTimeStopProcedure.execute(world, x, y, z, entity);
						} else if (entity instanceof Player _player && !_player.level().isClientSide()) {
							_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.notsummoned").getString()), true);
						}
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Stand Pilot")) {
						AbilityStandPilotProcedure.execute(world, x, y, z, entity);
					}
				}
			} else {
				// The cooldown warning appears only while AbilityKey5 is true, so a call with that
				// flag false on a cooling slot does nothing visible.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.ability.cooldown").getString()), true);
				}
			}
		}
	}
}

/*
 * Gates and dispatches one ability press for a player. It first uses the world's shared time-stop
 * state to decide whether the entity may act at all. Then, only if Cooldown4b is exactly zero, it
 * compares the ability name in Ability4b against two groups of names, each with its own input
 * checks, and calls the matching ability procedure. Several abilities also need StandSummoned, and
 * without it the player gets a red action-bar notice instead. While the cooldown runs, a cooldown
 * notice appears only if AbilityKey4 is set.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseAbilitiesSlot9Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean useMoves = false;
		useMoves = false;
		// Map variables belong to the whole world, so one active time stop affects every call to
		// this procedure, not just the entity that started it.
		JojoworModVariables.MapVariables mapVars = JojoworModVariables.MapVariables.get(world);
		boolean timeStopActive = mapVars.TimeStopGlobal;
		String originName = mapVars.TimeStopGlobalOrigin;
		// While time is stopped, only the origin and entities allowed to move in stopped time may use abilities
		if (timeStopActive) {
			if (entity instanceof LivingEntity _livEnt) {
				// The origin is found by comparing display name strings, so any entity whose
				// display name equals the stored origin name also counts as the origin.
				boolean isOrigin = (entity.getDisplayName().getString()).equals(originName);
				boolean hasMoveEffect = _livEnt.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
				if (!isOrigin && !hasMoveEffect) {
					useMoves = false;
				} else {
					useMoves = true;
				}
			} else {
				// Entities that are not LivingEntity cannot be checked for the movement effect, so
				// they are blocked for as long as time is stopped.
				useMoves = false;
			}
		} else {
			useMoves = true;
		}
		// Even when useMoves is true, only players go on; other entities end here with no effect
		// and no message.
		if (useMoves && entity != null && entity instanceof Player) {
			// Only an exact 0.0 counts as ready; any other value sends control to the cooldown
			// branch at the bottom.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4b) == 0.0) {
				// Because && binds tighter than ||, this reads as (InputDelay == 0 and
				// AbilityKey4) or not AbilityKey4. For example, InputDelay 3 with AbilityKey4
				// false passes, while InputDelay 3 with AbilityKey4 true does not.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).InputDelay) == 0.0) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) || !(entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4)) {
					// Barrage, Inhale, Eye Zoom and Emerald Splash are tested with separate if
					// statements, and Ability4b is read again before each comparison.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Barrage")) {
						AbilityBarrageProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Inhale")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityInhaleProcedure.execute(world, x, y, z, entity);
						} else {
							// The notice is sent only on the server side, and the true flag puts
							// it on the action bar instead of in chat.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Eye Zoom")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityEyeZoomProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Emerald Splash")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityEmeraldSplashProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
				}
				// This second group is checked on its own after the first group. It needs
				// InputDelay exactly 0 and HoldingAbility false, and AbilityKey4 plays no part
				// here.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).InputDelay) == 0.0 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES).HoldingAbility)) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Heavy Attack")) {
						AbilityHeavyAttackProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Uppercut")) {
						AbilityUppercutProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Slam")) {
						AbilitySlamProcedure.execute(world, x, y, z, entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Leap")) {
						AbilityLeapProcedure.execute(world, x, y, z, entity);
					}
					// Heavy Attack, Uppercut and Slam above run without a summoned stand, while
					// this one and the next two require StandSummoned.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Greatest High")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityGreatestHighProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Sweeping Kick")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilitySweepingKickProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Star Finger")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityStarFingerProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Time Stop")) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)) {
							AbilityTimeStopProcedure.execute(world, x, y, z, entity);
						} else {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString())), true);
						}
					}
					// Stand Pilot is dispatched without the StandSummoned check.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals("Stand Pilot")) {
						AbilityStandPilotProcedure.execute(world, x, y, z, entity);
					}
				}
			} else {
				// When the key is unset during a cooldown, the call ends silently.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4)) {
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("" + ChatFormatting.RED + Component.translatable("jojowor.ability.cooldown").getString())), true);
				}
			}
		}
	}
}

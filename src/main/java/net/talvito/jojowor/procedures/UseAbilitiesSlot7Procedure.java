/*
 * Turns an ability input for this slot into a call to the matching ability procedure, reading
 * every value fresh from the player's PLAYER_VARIABLES attachment. It first checks the world's
 * MapVariables to decide whether the entity may act during a global time stop. It then goes on
 * only for players whose Cooldown2b is zero. The name in Ability2b is compared with fixed strings
 * in two separately gated groups, and several stand moves also need StandSummoned; failures show
 * red action-bar messages from the server.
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

/**
 * Slot 7 counterpart of the slot 2 dispatcher, reading Cooldown2b, AbilityKey2 and Ability2b;
 * like slot 2 it has no Emerald Barrier branch.
 */
public class UseAbilitiesSlot7Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// kms records whether the time-stop gate lets this entity act; everything after the gate
		// runs only when it ends up true.
		boolean kms = false;
		kms = false;
		// During a global time stop only its origin or entities with the movement effect may act
		logic: {
			if (JojoworModVariables.MapVariables.get(world).TimeStopGlobal == true) {
				// A living entity with the TIMESTOP_MOVEMENT effect passes at once and leaves the
				// block, so the origin name comparison is skipped for it.
				if (entity instanceof LivingEntity _living ? _living.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT) : false) {
					kms = true;
					break logic;
				}
				// The origin is matched by display name text, not by entity identity: an entity
				// whose shown name equals TimeStopGlobalOrigin may act, and any other name is
				// blocked.
				if (entity.getDisplayName().getString().equals(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin)) {
					kms = true;
				} else {
					kms = false;
				}
			} else {
				kms = true;
			}
		}
		if (kms == true) {
			if (entity != null) {
				// Entities that pass the gate but are not players do nothing, since everything
				// below reads the player attachment.
				if (entity instanceof Player) {
					// Only a cooldown of exactly 0 allows dispatch; any other value, negative
					// included, goes to the cooldown branch.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b == 0) {
						// This group runs when AbilityKey2 is false whatever the InputDelay, or
						// when it is true and InputDelay is 0: AbilityKey2 true with InputDelay 3
						// skips it, AbilityKey2 false with InputDelay 3 still runs it.
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay == 0 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) || !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
							// Barrage is called without a StandSummoned check, unlike the other
							// three names in this group.
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Barrage"))
								AbilityBarrageProcedure.execute(world, x, y, z, entity);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Inhale")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityInhaleProcedure.execute(world, x, y, z, entity);
								} else {
									// The message is sent only on the server side, and the true
									// flag shows it above the hotbar instead of in chat.
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Eye Zoom")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityEyeZoomProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Emerald Splash")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityEmeraldSplashProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
						}
						// Tested after the first group, not as its else, with the attachment read
						// again so changes made by a first-group procedure are seen; it ignores
						// AbilityKey2.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay == 0 && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility) {
							// Heavy Attack, Uppercut, Slam, Leap and Stand Pilot are called
							// without a StandSummoned check.
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Heavy Attack"))
								AbilityHeavyAttackProcedure.execute(world, x, y, z, entity);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Uppercut"))
								AbilityUppercutProcedure.execute(world, x, y, z, entity);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Slam"))
								AbilitySlamProcedure.execute(world, x, y, z, entity);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Leap"))
								AbilityLeapProcedure.execute(world, x, y, z, entity);
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Greatest High")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityGreatestHighProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Sweeping Kick")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilitySweepingKickProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Star Finger")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityStarFingerProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Time Stop")) {
								if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
									AbilityTimeStopProcedure.execute(world, x, y, z, entity);
								} else {
									if (entity instanceof Player _player && !_player.level().isClientSide)
										_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.notsummoned").getString()), true);
								}
							}
							if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b).equals("Stand Pilot"))
								AbilityStandPilotProcedure.execute(world, x, y, z, entity);
						}
					} else {
						// With a nonzero cooldown the red cooldown message appears only while
						// AbilityKey2 is set; otherwise the call ends silently.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
							if (entity instanceof Player _player && !_player.level().isClientSide)
								_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + Component.translatable("jojowor.ability.cooldown").getString()), true);
						}
					}
				}
			}
		}
	}
}

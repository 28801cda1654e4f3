/*
 * Runs after each level tick to count down per-player ability cooldowns and to end a global time
 * stop. A shared counter in the map variables lets the countdown run only on every twentieth call,
 * and on that call each eligible player's cooldown fields drop by one. During a time stop, only
 * the stopping player and players with the time-stop movement effect are eligible. The time stop
 * duration is counted down only on overworld calls. When it reaches 1, the flag is cleared; the
 * stopping player, found by display name in the current level, gets a resume sound, an action-bar
 * message and a Time Stop cooldown on matching ability slots; then stored explosions are replayed.
 */
package net.talvito.jojowor.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * The annotation registers the class on the event bus, so the static onWorldTick handler is found
 * without manual registration.
 */
@EventBusSubscriber
public class PlayerCooldownHandlerProcedure {
	/**
	 * Runs once per level after that level's tick. There is no side or dimension filter here, so
	 * the body runs for every level that posts the event.
	 */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// Forwards the ticking level. The body never reads the event object, so the event is
		// passed along only to match the private signature.
		execute(event, event.getLevel());
	}

	/**
	 * Entry point for callers outside the event bus. It passes no event, which the body does not
	 * use, so both paths behave the same for the same world.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * world must be a Level at runtime, because the dimension checks further down cast it on every
	 * call, and a plain LevelAccessor would throw ClassCastException there. checks, cooldown and
	 * ability are scratch values that are overwritten before each use inside the loops.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		boolean checks = false;
		double cooldown = 0;
		String ability = "";
		// GlobalCooldownCounter acts as a divider: the sweep below runs only when it is 0, it is
		// reset to 20 here, and the decrement further down still runs in the same call. Trace:
		// call 1 sees 0, sets 20, sweeps, leaves 19; calls 2 to 20 take it from 19 down to 0; call
		// 21 sweeps again. That gives one sweep every 20 calls, counted in calls of this method
		// rather than game ticks.
		if (JojoworModVariables.MapVariables.get(world).GlobalCooldownCounter == 0) {
			JojoworModVariables.MapVariables.get(world).GlobalCooldownCounter = 20;
			JojoworModVariables.MapVariables.get(world).syncData(world);
			// Iterates a copy of this level's player list, so the loop does not walk the live list
			// while cooldowns are changed and synced.
			for (Entity entityiterator : new ArrayList<>(world.players())) {
				if (entityiterator != null) {
					// Prevents cooldowns from being reduced by entities without moves during timestop
					if (JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {

						// While a time stop is active, a player is eligible only if their display
						// name equals the stored origin name or they carry the TIMESTOP_MOVEMENT
						// effect. Everyone else keeps every cooldown unchanged for this sweep, and
						// checks is reassigned for each player, so no result leaks to the next
						// one.
						if (entityiterator instanceof LivingEntity _livingEntity0) {
							if (entityiterator.getDisplayName().getString()
									.equals(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin)
									|| _livingEntity0.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT)) {
								checks = true;
							} else {
								checks = false;
							}
						} else {
							checks = false;
						}
					} else {
						// With no time stop active, every player in the level is eligible on this
						// sweep.
						checks = true;
					}
					// Each field below is lowered by exactly 1 per sweep, and only while it is
					// above 0, so a whole-number value stops at 0 instead of going negative. A
					// fractional value such as 0.5 would step to -0.5 and then stay there, because
					// the guard no longer passes. Each field is synced on its own right after its
					// change.
					if (checks) {
						// Slots 1a to 5a and 1b to 5b are the ten ability cooldowns; the time stop
						// end further down sets the same ten fields by matching each slot's
						// ability name.
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1a > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1a - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2a > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2a - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3a > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3a - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4a > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4a - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5a > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5a - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1b > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown1b - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2b > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown2b - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3b > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown3b - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4b > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown4b - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5b > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Cooldown5b - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						// StandAttackCooldown, PassiveCooldown, BlockingCooldown, ParryCooldown,
						// GuardReset and HeldAbilityDuration follow the same one-per-sweep rule as
						// the ability slots. So HeldAbilityDuration also runs down only while the
						// player is eligible, and it is frozen for non-eligible players during a
						// time stop.
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).StandAttackCooldown > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandAttackCooldown = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).StandAttackCooldown
										- 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).PassiveCooldown > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.PassiveCooldown = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).PassiveCooldown - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).BlockingCooldown > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.BlockingCooldown = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).BlockingCooldown
										- 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).ParryCooldown > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.ParryCooldown = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).ParryCooldown - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).GuardReset > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.GuardReset = entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).GuardReset - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityDuration > 0) {
							{
								JojoworModVariables.PlayerVariables _vars = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.HeldAbilityDuration = entityiterator
										.getData(JojoworModVariables.PLAYER_VARIABLES).HeldAbilityDuration - 1;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
					}
				}
			}
		}
		// Runs on every call, including the call that just reset the counter to 20. The sweeping
		// call therefore uses up one of the 20 steps itself, which keeps the period at 20 rather
		// than 21.
		if (JojoworModVariables.MapVariables.get(world).GlobalCooldownCounter > 0) {
			JojoworModVariables.MapVariables.get(world).GlobalCooldownCounter = JojoworModVariables.MapVariables
					.get(world).GlobalCooldownCounter - 1;
			JojoworModVariables.MapVariables.get(world).syncData(world);
		}
		// Duration is counted down only on overworld calls, and never below 1 here; the value 1 is
		// left for the block below to consume. Example: a duration of 3 becomes 2 on one overworld
		// call and 1 on the next, and that same call then ends the time stop.
		if ((((Level) world).dimension()).location().toString().equals("minecraft:overworld")) {
			if (JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration > 1) {
				JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration = JojoworModVariables.MapVariables
						.get(world).TimeStopGlobalDuration - 1;
				JojoworModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// Ends the time stop once the duration sits at 1; this check is not limited to the
		// overworld. Duration goes to 0 and TimeStopGlobal to false before the player loops run,
		// so the loops, replayStoredExplosions and the next cooldown sweep all see no active time
		// stop.
		if (JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration == 1) {
			JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration = 0;
			JojoworModVariables.MapVariables.get(world).syncData(world);
			JojoworModVariables.MapVariables.get(world).TimeStopGlobal = false;
			JojoworModVariables.MapVariables.get(world).syncData(world);
			// Only players in the level being ticked are searched for the origin name. The three
			// dimension branches run the same steps and differ only in the dimension id they
			// accept and the debug text they log.
			if ((((Level) world).dimension()).location().toString().equals("minecraft:overworld")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					// Matching uses the display-name string, and the origin is cleared on the
					// first match, so the sound, message and cooldown are applied to the matched
					// player.
					if (entityiterator.getDisplayName().getString()
							.equals(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin)) {
						JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin = "";
						JojoworModVariables.MapVariables.get(world).syncData(world);
						// Plays the resume sound through a command run at the origin player's
						// position, with permission level 4 and suppressed output. The @a selector
						// sends it to all players, and the step is skipped when world is not a
						// ServerLevel.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()), Vec2.ZERO,
									_level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound jojowor:time_resume player @a ~ ~ ~ 1 1"));
						// Shows the deactivation text in the action bar (overlay flag true), and
						// only for a server-side player.
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal((Component.translatable("jojowor.feedback.timestop.deactive").getString())), true);
						// ability and cooldown are recomputed for each matched player, so values
						// from an earlier iteration or branch never carry over.
						ability = "Time Stop";
						// The Time Stop cooldown shrinks as StandSpeed grows. Example: StandSpeed
						// 50 gives 50 / 1.66 ≈ 30.12, then 120 − 30.12 = 89.88, floored to 89;
						// StandSpeed 0 gives 120; StandSpeed 200 gives 120 − 120.48 = −0.48,
						// floored to −1. The sweep above never lowers a negative value.
						cooldown = (Math.floor(120 - (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 1.66)));
						// The cooldown is applied only when NoCooldowns is false and AbilityBar is
						// 1 or 2; any other bar value leaves all ten slots untouched. Every slot
						// whose ability name equals "Time Stop" gets the cooldown, so a player
						// with it in two slots gets both set.
						if (!entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns) {
							if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1
									|| entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2) {
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
							}
						}
					}
				}
				// Logs at debug level which dimension branch ran; this happens even when no player
				// in the level matched the origin.
				JojoworMod.LOGGER.debug(("" + "overworld"));
			}
			// Same steps as the overworld branch, for the nether level; it is reached only if the
			// duration is exactly 1 on a nether call.
			if ((((Level) world).dimension()).location().toString().equals("minecraft:the_nether")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator.getDisplayName().getString()
							.equals(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin)) {
						JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin = "";
						JojoworModVariables.MapVariables.get(world).syncData(world);
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()), Vec2.ZERO,
									_level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound jojowor:time_resume player @a ~ ~ ~ 1 1"));
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal((Component.translatable("jojowor.feedback.timestop.deactive").getString())), true);
						ability = "Time Stop";
						// Same StandSpeed formula as in the overworld branch, so the cooldown does
						// not depend on which dimension ended the stop.
						cooldown = (Math.floor(120 - (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 1.66)));
						// Same NoCooldowns and AbilityBar gate as the overworld branch, with the
						// same slot-by-slot name match.
						if (!entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns) {
							if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1
									|| entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2) {
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
							}
						}
					}
				}
				JojoworMod.LOGGER.debug(("" + "the_nether"));
			}
			// Same steps again, for the end level.
			if ((((Level) world).dimension()).location().toString().equals("minecraft:the_end")) {
				for (Entity entityiterator : new ArrayList<>(world.players())) {
					if (entityiterator.getDisplayName().getString()
							.equals(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin)) {
						JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin = "";
						JojoworModVariables.MapVariables.get(world).syncData(world);
						// Resume sound for all players, positioned at the matched origin player in
						// the end level.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3(entityiterator.getX(), entityiterator.getY(), entityiterator.getZ()), Vec2.ZERO,
									_level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									("playsound jojowor:time_resume player @a ~ ~ ~ 1 1"));
						if (entityiterator instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal((Component.translatable("jojowor.feedback.timestop.deactive").getString())), true);
						ability = "Time Stop";
						cooldown = (Math.floor(120 - (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 1.66)));
						// Same gate: no cooldown is written when NoCooldowns is set or AbilityBar
						// is outside 1 and 2.
						if (!entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns) {
							if (entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1
									|| entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2) {
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5a = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown1b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown2b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown3b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown4b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
								if ((entityiterator.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(ability)) {
									{
										JojoworModVariables.PlayerVariables _vars = entityiterator
												.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.Cooldown5b = cooldown;
										_vars.syncPlayerVariables(entityiterator);
									}
								}
							}
						}
					}
				}
				JojoworMod.LOGGER.debug(("" + "the_end"));
			}
			// Clears the origin when no player in this level matched it, for example when the
			// origin player is in another dimension or not online, or when this level is not one
			// of the three checked dimensions. After a match the field was already cleared above,
			// and this write is skipped.
			if (!(JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin).equals("")) {
				JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin = "";
				JojoworModVariables.MapVariables.get(world).syncData(world);
			}
			// Called once each time the stop ends, after the flag and origin are cleared, whether
			// or not the origin player was found in this level.
			TimeStopExplosionProcedure.replayStoredExplosions(world);
			
			// Debug marker logged after every time stop end, following the explosion replay.
			JojoworMod.LOGGER.debug(("" + "Time Stop Ended"));
		}
	}
}

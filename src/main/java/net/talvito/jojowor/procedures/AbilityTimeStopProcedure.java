/*
 * Toggles a world-wide time stop in the overworld, then sets the caster's Time Stop cooldown.
 * Shared state lives in MapVariables (TimeStopGlobal, TimeStopGlobalOrigin,
 * TimeStopGlobalDuration) and per-player state in PlayerVariables, each written by a fetch, assign
 * and sync block. With no stop active, the caster starts one whose length comes from their stand's
 * endurance, and other players holding the skill get a movement effect. With a stop active, only
 * the player whose display name matches the stored origin can end it, which replays stored
 * explosions through TimeStopExplosionProcedure. The cooldown is chosen after the toggle, so it
 * reflects the new state.
 */
package net.talvito.jojowor.procedures;

import java.util.ArrayList;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.init.JojoworModGameRules;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.network.JojoworModVariables.MapVariables;
import net.talvito.jojowor.network.JojoworModVariables.PlayerVariables;

public class AbilityTimeStopProcedure {
	/**
	 * Runs the whole action on each call. x, y, z serve only as the position of the voice-line
	 * sounds; the other sounds use the entity's own coordinates.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The input delay is set before any check, so a use that is rejected because the rule
			// is off or the dimension is wrong still applies it.
			PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.InputDelay = 10;
			_vars.syncPlayerVariables(entity);
		}
		// The TIMESTOP_ENABLED game rule gates everything below; when it is false, the caster only
		// gets the "disabled" action-bar message and no map state or cooldown changes.
		if (world.getLevelData().getGameRules().getBoolean(JojoworModGameRules.TIMESTOP_ENABLED)) {
			// Compares the dimension's resource location as text, so every dimension other than
			// the overworld gets the "wrongdimension" message instead.
			if ((((Level) world).dimension()).location().toString().equals("minecraft:overworld")) {
				boolean gate = false;
				boolean single = false;
				String ability = "Time Stop";
				double cooldown = 0;
				boolean keyHeld = false;
				double targets = 0;
				double magnitude = 0;
				double vecX = 0;
				double vecZ = 0;
				// Start branch, taken only when no stop is active. The flag and origin are written
				// first, so the player loop and the cooldown step below read the new state.
				if (!JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {
					{
						// Each map write fetches MapVariables again and syncs immediately, so
						// every field change is sent on its own.
						boolean _setval = true;
						MapVariables _vars = MapVariables.get(world);
						_vars.TimeStopGlobal = _setval;
						_vars.syncData(world);
					}
					{
						// The origin is compared to display names when ending the stop, so only a
						// player with this exact display name string can end it.
						String _setval = entity.getDisplayName().getString();
						MapVariables _vars = MapVariables.get(world);
						_vars.TimeStopGlobalOrigin = _setval;
						_vars.syncData(world);
					}
					// Only these two stand names set a duration. Any other stand still starts the
					// stop but leaves TimeStopGlobalDuration at its previous value.
					if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
						{
							// Star Platinum gets 20 plus endurance divided by 1.25, rounded; for
							// example, endurance 50 gives 20 + 40 = 60.
							double _setval = Math.round(20 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 1.25);
							MapVariables _vars = MapVariables.get(world);
							_vars.TimeStopGlobalDuration = _setval;
							_vars.syncData(world);
						}
						// The command runs at permission level 4 with suppressed output,
						// positioned at the caster, so "~ ~ ~" places the sound there and @a makes
						// it audible to every player.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											"playsound jojowor:sp_timestop player @a ~ ~ ~ 1 1");
						// The voice line is a per-caster option and plays at the passed x, y, z,
						// not at the entity coordinates.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines) {
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												"playsound jojowor:sp_timestop_voice player @a ~ ~ ~ 1 1");
						}
					} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
						{
							// The World gets a longer stop for the same endurance: endurance 50
							// gives 20 + 90.909 = 110.909, rounded to 111.
							double _setval = Math.round(20 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 0.55);
							MapVariables _vars = MapVariables.get(world);
							_vars.TimeStopGlobalDuration = _setval;
							_vars.syncData(world);
						}
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											"playsound jojowor:tw_timestop player @a ~ ~ ~ 1 1");
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines) {
							if (world instanceof ServerLevel _level)
								_level.getServer().getCommands()
										.performPrefixedCommand(
												new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
														.withSuppressedOutput(),
												"playsound jojowor:tw_timestop_voice player @a ~ ~ ~ 1 1");
						}
					}
					// Logged after the map writes, so it shows the stored origin and the stored
					// duration, rounded.
					JojoworMod.LOGGER.debug("<" + (JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin) + "> Time Stopped With Duration : "
							+ (Math.round(JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration)));
					if (entity instanceof Player _player && !(_player.level().isClientSide()))
						_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.active").getString()), true);
					// Players who also have Time Stop, and whose matching slot is not on cooldown, may move in stopped time
					for (Entity Player : new ArrayList<>(world.players())) {
						// The skill check is a substring match on the text "Time Stop, " inside
						// StandSkills.
						if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Time Stop, ")) {
							{
								// gate becomes true only if a slot holding "Time Stop" has a
								// nonzero cooldown. When several slots hold it, the last one
								// checked decides (order 1a to 5a, then 1b to 5b). Players whose
								// AbilityBar is not 1 or 2 keep gate false and are not blocked.
								gate = false;
								if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (Player.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1a == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2a == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3a == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4a == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5a == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1b == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3b == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4b == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
									if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(ability)) {
										if ((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5b == 0) {
											gate = false;
										} else {
											gate = true;
										}
									}
								}
							}
							// A true gate means the matching slot is still cooling down, so that
							// player gets nothing. Otherwise only Star Platinum or The World users
							// receive the movement effect, lasting the stop duration cast to int
							// ticks.
							if (gate) {
							} else {
								if (((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
									// An existing movement effect is not refreshed or lengthened.
									// The length is the stored stop duration.
									if (Player instanceof LivingEntity _living && (!_living.level().isClientSide() && !_living.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT)))
										_living.addEffect(new MobEffectInstance(JojoworModMobEffects.TIMESTOP_MOVEMENT, (int) JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration, 0, false, false));
									if (entity instanceof Player _player && !(_player.level().isClientSide()))
										_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.active").getString()), true);
								} else if (((Player.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
									if (Player instanceof LivingEntity _living && (!_living.level().isClientSide() && !_living.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT)))
										_living.addEffect(new MobEffectInstance(JojoworModMobEffects.TIMESTOP_MOVEMENT, (int) JojoworModVariables.MapVariables.get(world).TimeStopGlobalDuration, 0, false, false));
									if (entity instanceof Player _player && !(_player.level().isClientSide()))
										_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.active").getString()), true);
								}
							}
						}
					}
				} else if (JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {
					// End branch: only the player whose display name equals the stored origin may
					// resume time. Anyone else gets the "interfere" message, and the stop
					// continues unchanged.
					if ((JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin).equals(entity.getDisplayName().getString())) {
						{
							boolean _setval = false;
							MapVariables _vars = MapVariables.get(world);
							_vars.TimeStopGlobal = _setval;
							_vars.syncData(world);
						}
						{
							double _setval = 0;
							MapVariables _vars = MapVariables.get(world);
							_vars.TimeStopGlobalDuration = _setval;
							_vars.syncData(world);
						}
						// The flag and duration are already cleared here, but the origin is
						// cleared only after this line, so the log can still name who stopped
						// time.
						JojoworMod.LOGGER.debug("<" + (JojoworModVariables.MapVariables.get(world).TimeStopGlobalOrigin) + "> Time Unfrozen");
						{
							String _setval = "";
							MapVariables _vars = MapVariables.get(world);
							_vars.TimeStopGlobalOrigin = _setval;
							_vars.syncData(world);
						}
						if (entity instanceof Player _player && !(_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.deactive").getString()), true);
						// Stored explosions are replayed only after the flag has been set to false
						// and the origin cleared.
						TimeStopExplosionProcedure.replayStoredExplosions(world);
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands()
									.performPrefixedCommand(
											new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
													.withSuppressedOutput(),
											"playsound jojowor:time_resume player @a ~ ~ ~ 1 1");
					} else {
						if (entity instanceof Player _player && !(_player.level().isClientSide()))
							_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.interfere").getString()), true);
					}
				}
				ability = "Time Stop";
				// Reads the flag after the toggle. Starting a stop, or failing to end another
				// player's, gives a cooldown of 2; ending one gives the full cooldown.
				if (JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {
					cooldown = 2;
				} else if (!JojoworModVariables.MapVariables.get(world).TimeStopGlobal) {
					// The full cooldown is 120 minus speed divided by 1.66, floored; for example,
					// speed 50 gives 120 - 30.12 = 89.88, floored to 89.
					cooldown = Math.floor(120 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 1.66);
				}
				// NoCooldowns skips the whole assignment, leaving every slot cooldown as it was.
				if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns) {
					// Only ability bars 1 and 2 are handled. Every slot whose name equals "Time
					// Stop" gets the same cooldown, not just the first, and each write is synced
					// separately.
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(ability)) {
							{
								double _setval = cooldown;
								PlayerVariables _vars = (PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = _setval;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
			} else {
				if (entity instanceof Player _player && !(_player.level().isClientSide()))
					_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.wrongdimension").getString()), true);
			}
		} else {
			if (entity instanceof Player _player && !(_player.level().isClientSide()))
				_player.displayClientMessage(Component.literal(Component.translatable("jojowor.feedback.timestop.disabled").getString()), true);
		}
	}
}

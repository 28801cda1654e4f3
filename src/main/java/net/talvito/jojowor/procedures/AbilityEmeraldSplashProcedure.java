/*
 * Handles pressing and releasing the "Emerald Splash" ability for a player, with all of its state
 * kept in the player's attached variables. A press counts when any of ten ability slots holds that
 * name and the slot's paired key flag is set. If the block key is not down, the press puts the
 * player into a held-ability state: it sets a very long input delay and a duration scaled by
 * endurance, and plays start sounds. When no matching slot has its key down, the held state is
 * cleared, slots naming the ability get a cooldown scaled by stand speed, and a summoned stand is
 * dismissed through SummonStandKeyProcedure.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityEmeraldSplashProcedure {
	/**
	 * The position (x, y, z) is used only as the origin for the sound commands. Entities that are
	 * not players leave every variable untouched.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any attachment is read.
		if (entity == null)
			return;
		String Ability = "";
		double Cooldown = 0;
		double targets = 0;
		double maxDist = 0;
		double directionX = 0;
		double directionZ = 0;
		boolean specialHit = false;
		boolean Single = false;
		boolean hasAbi = false;
		if (entity instanceof Player) {
			// The cooldown is computed up front but only used on the release path. For example,
			// StandSpeed 30 gives floor(10 - 1.5) = 8, and StandSpeed 200 gives 0; anything above
			// 200 makes it negative.
			Cooldown = Math.floor(10 - (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 20));
			specialHit = false;
			Ability = "Emerald Splash";
			hasAbi = false;
			if (!hasAbi) {
				// Slot 1a pairs with AbilityKey1, and so on through 5a with AbilityKey5. The
				// checks do not stop at the first match; a later match just sets the flag again.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) {
					hasAbi = true;
				}
				// The b slots reuse the same five key flags as the a slots, so one key flag can
				// match the ability in either bar.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey1) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey2) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey3) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey4) {
					hasAbi = true;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(Ability) && entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5) {
					hasAbi = true;
				}
			}
			if (hasAbi) {
				// While BlockKey is down, a press changes nothing and plays no sound. Because the
				// release branch is also skipped, no cooldown is written either.
				if (!entity.getData(JojoworModVariables.PLAYER_VARIABLES).BlockKey) {
					{
						// Each field is set in its own block, which reads the attachment afresh
						// and calls syncPlayerVariables right after the single change.
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.AbilityHeld = "Emerald Splash";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// While the ability is held, the input delay is set to 99999; the release
						// path sets it back to 5.
						_vars.InputDelay = 99999;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// Duration grows with endurance: StandEndurance 50 gives 5 + 5 = 10.
						_vars.HeldAbilityDuration = 5 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance / 10);
						_vars.syncPlayerVariables(entity);
					}
					// The sound is played through a server command with permission level 4, run at
					// (x, y, z) with its output suppressed. The @a selector sends it to every
					// player, and on a non-server level no sound plays.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:hg_emeraldstart player @a ~ ~ ~ 1 1");
					// The voice line plays only when the player's VoiceLines flag is on, in
					// addition to the start sound above.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).VoiceLines) {
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound jojowor:hg_emeraldsplash player @a ~ ~ ~ 1 1");
					}
				}
			} else if (!hasAbi) {
				{
					// This path runs on every call where no matching slot's key is down, and
					// resets all four held-ability fields.
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.HoldingAbility = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityHeld = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// A short delay of 5 after release, in place of the 99999 used while holding.
					_vars.InputDelay = 5;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.HeldAbilityDuration = 0;
					_vars.syncPlayerVariables(entity);
				}
				// NoCooldowns skips only the cooldown writes; the stand is still dismissed further
				// down.
				if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns)) {
					// Cooldowns are written only when AbilityBar is 1 or 2; any other value leaves
					// every cooldown unchanged.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2) {
						// Every slot naming the ability gets the same cooldown, whatever its key
						// flag. An ability placed in both 1a and 3b therefore sets both Cooldown1a
						// and Cooldown3b.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				// StandSummoned is cleared and ManualResummon is set before the call, so
				// SummonStandKeyProcedure reads the updated variables.
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.ManualResummon = true;
						_vars.syncPlayerVariables(entity);
					}
					// The same world, position and entity are passed on to the stand summon
					// handling.
					SummonStandKeyProcedure.execute(world, x, y, z, entity);
				}
			}
		}
	}
}

/*
 * Toggles a hold-to-zoom ability named "Eye Zoom" using the player's synced variables. Each call
 * plays two sounds on the server, then checks whether any of the ten ability slots holds this
 * ability while that slot's key is down. If so, and keys are not blocked, it marks the ability as
 * held, stalls input and zooms the client view. Otherwise it clears the held state, sets a short
 * input delay, writes a speed-based cooldown into every matching slot and restores the normal
 * view. Each change goes through the entity's PlayerVariables attachment and is synced right after
 * it is written.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.ZoomHandler;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityEyeZoomProcedure {
	/**
	 * Handles both press and release in one method: the outcome depends only on the key and block
	 * flags stored in the entity's variables when the call is made.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		double number = 0;
		boolean Gate = false;
		boolean Single = false;
		boolean _setval = false;
		// The cooldown shrinks as StandSpeed grows and is floored to a whole number: StandSpeed 0
		// gives 4, 75 gives floor(2.5) = 2, 100 gives 2 and 200 gives 0.
		number = Math.floor(4 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 50));
		Gate = false;
		Ability = "Eye Zoom";
		// Sounds are issued as a silent permission-level-4 command at the given coordinates, heard
		// by all players. On the client the instanceof check fails and nothing plays. Both sounds
		// play on every call, whether the key is pressed or released.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands()
					.performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""),
									_level.getServer(), null).withSuppressedOutput(),
							"playsound minecraft:item.spyglass.use player @a ~ ~ ~ 1 1");
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"playsound minecraft:item.lodestone_compass.lock player @a ~ ~ ~ 1 1");
		// _setval becomes true if at least one slot holding "Eye Zoom" has its key pressed. Slot
		// Na and slot Nb share AbilityKeyN, so a copy of the ability in either slot reacts to the
		// same key. A later match just sets it true again, so a duplicate entry changes nothing.
		_setval = false;
		if (!_setval) {
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4 == true)
					_setval = true;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5 == true)
					_setval = true;
			}
		}
		if (_setval) {
			// With BlockKey set, a pressed key does nothing further: there is no held state and no
			// zoom. The else-branch below is not reached either, so no cooldown starts.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey == false) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.HoldingAbility = true;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityHeld = "Zoom";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// An InputDelay of 99999 stays in place until the release branch below
					// replaces it with 5.
					_vars.InputDelay = 99999;
					_vars.syncPlayerVariables(entity);
				}
				// Zoom is a client-only view change, so it runs only when this call happens on the
				// client. A server-side call changes variables and plays sounds but leaves the
				// view alone.
				if (world.isClientSide()) {ZoomHandler.setZoomLevel(3 );}
			}
		} else {
			if (_setval == false) {
				{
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
					// After release, InputDelay drops to 5, the same value the Greatest High
					// ability sets when it fires.
					_vars.InputDelay = 5;
					_vars.syncPlayerVariables(entity);
				}
				// Cooldowns are skipped entirely when NoCooldowns is set. They are also skipped
				// when AbilityBar is anything other than 1 or 2.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns == false) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						// Each slot is checked on its own, so if "Eye Zoom" sits in several slots,
						// every one of them receives the same cooldown value.
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = number;
								_vars.syncPlayerVariables(entity);
							}
						}
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = number;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				// resetZoom undoes the setZoomLevel(3) from the press branch, and like that call
				// it runs only on the client.
				if (world.isClientSide()) {ZoomHandler.resetZoom();}
			}
		}
	}
}

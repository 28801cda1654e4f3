/*
 * Reacts to the first ability key for a player: it flips the AbilityKey1 flag and, unless the
 * player is stunned, sets AbilityUsed and runs one UseAbilitiesSlot procedure. In "Keybind" switch
 * mode the key maps to its own slot, 1 on bar 1 or 6 on bar 2. In any other mode it runs whichever
 * slot is selected on the current bar. AbilityInhaleProcedure reads the flipped flag to decide
 * between holding and releasing.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityKey1Procedure {
	/**
	 * Null entities and non-players are ignored; the world and coordinates are only forwarded to
	 * the chosen slot procedure.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// The flag is flipped on every call, stunned or not, so two calls in a row return it
			// to where it started.
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == false) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey1 = true;
					_vars.syncPlayerVariables(entity);
				}
			} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey1 = false;
					_vars.syncPlayerVariables(entity);
				}
			}
			// A stunned player still gets the flag flip but neither AbilityUsed nor any slot
			// procedure; a player without the STUN effect passes.
			if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(JojoworModMobEffects.STUN))) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityUsed = true;
					_vars.syncPlayerVariables(entity);
				}
				// The two bar checks are separate ifs; an AbilityBar other than 1 or 2 runs no
				// slot.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind")) {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
						UseAbilitiesSlot1Procedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						UseAbilitiesSlot6Procedure.execute(world, x, y, z, entity);
					}
				}
				// The slot run is (AbilityBar - 1) * 5 + AbilitySlotSelected, so bar 2 with slot 3
				// selected runs slot 8. A selection outside 1–5 or a bar outside 1–2 runs nothing,
				// though AbilityUsed has already been set.
				if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind")) {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 1) {
							UseAbilitiesSlot1Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 2) {
							UseAbilitiesSlot2Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 3) {
							UseAbilitiesSlot3Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 4) {
							UseAbilitiesSlot4Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 5) {
							UseAbilitiesSlot5Procedure.execute(world, x, y, z, entity);
						}
					} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						// Bar 2 shifts the same five selections up to slots 6 through 10.
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 1) {
							UseAbilitiesSlot6Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 2) {
							UseAbilitiesSlot7Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 3) {
							UseAbilitiesSlot8Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 4) {
							UseAbilitiesSlot9Procedure.execute(world, x, y, z, entity);
						} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected == 5) {
							UseAbilitiesSlot10Procedure.execute(world, x, y, z, entity);
						}
					}
				}
			}
		}
	}
}

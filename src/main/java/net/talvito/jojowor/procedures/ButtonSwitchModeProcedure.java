/*
 * Advances the player's ability-switch mode through the loop Keybind, Wheel, Cycle, back to
 * Keybind, and resets the selected ability slot with each change, syncing both writes through the
 * player variables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ButtonSwitchModeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Keybind mode uses slot 0, while Wheel and Cycle both start at slot 1; a SwitchMode
		// matching none of the three strings is left as it is and the slot is not reset.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.SwitchMode = "Wheel";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 1;
				_vars.syncPlayerVariables(entity);
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Wheel")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.SwitchMode = "Cycle";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 1;
				_vars.syncPlayerVariables(entity);
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Cycle")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// Cycle wraps back to Keybind, closing the loop, so three calls return the mode to
				// where it began.
				_vars.SwitchMode = "Keybind";
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = 0;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

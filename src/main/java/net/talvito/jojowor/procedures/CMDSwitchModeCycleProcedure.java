/*
 * Switches the player's ability-selection mode to "Cycle" and resets the selected slot to 1,
 * syncing each field. It then shows a translated confirmation on the action bar, but only from the
 * server side.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSwitchModeCycleProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.SwitchMode = "Cycle";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Cycle mode starts selection at slot 1, as Wheel does, while Keybind mode uses 0.
			_vars.AbilitySlotSelected = (double) 1;
			_vars.syncPlayerVariables(entity);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.switchcycle").getString())), true);
	}
}

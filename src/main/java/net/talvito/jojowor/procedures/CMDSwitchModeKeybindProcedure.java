/*
 * Switches the player's ability-selection mode to "Keybind", sets the selected slot to 0 and syncs
 * each field. A translated confirmation is then shown on the action bar from the server side only.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class CMDSwitchModeKeybindProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.SwitchMode = "Keybind";
			_vars.syncPlayerVariables(entity);
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Keybind mode stores 0 as the selected slot, unlike the Cycle and Wheel commands,
			// which both store 1.
			_vars.AbilitySlotSelected = (double) 0;
			_vars.syncPlayerVariables(entity);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal((Component.translatable("jojowor.command.switchkeybind").getString())), true);
	}
}

package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * The cycle key of Cycle mode: steps AbilitySlotSelected 1 -> 2 -> ... -> 5 -> 1, the selection
 * that ability key 1 fires. In the other modes the key does nothing.
 */
public class CycleAbilityKeyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Cycle")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilitySlotSelected = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected >= 5 ? 1 : (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilitySlotSelected + 1;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

/*
 * Toggles the player's HalfSummon flag and reports the new state above the hotbar, in green when
 * it turns on and in red when it turns off. A local Gate flag keeps the two branches from both
 * running in one call.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ToggleHalfSummonKeyProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean Gate = false;
		if (entity instanceof Player) {
			Gate = false;
			// This branch runs whenever HalfSummon starts false. It sets Gate at its end, which
			// stops the next branch from flipping the flag straight back to false.
			if (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) && (!Gate)) {{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.HalfSummon = true;
				_vars.syncPlayerVariables(entity);
			}
			// The message is only sent on the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7a" + Component.translatable("jojowor.feedback.halfsummon.true").getString()), true);
				Gate = true;
			}
			// Reached with Gate still false only when HalfSummon was already true on entry, so it
			// switches the flag off.
			if ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) && (!Gate)) {{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.HalfSummon = false;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("\u00A7c" + Component.translatable("jojowor.feedback.halfsummon.false").getString()), true);
				Gate = true;
			}
		}
	}
}

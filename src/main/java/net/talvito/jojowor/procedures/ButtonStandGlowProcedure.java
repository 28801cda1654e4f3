/*
 * Flips the player's GlowingAura setting each time it runs and syncs the new value through the
 * player variables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ButtonStandGlowProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The branches test the stored value before writing, so one call ends with the opposite of
		// the value it started with.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GlowingAura) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GlowingAura = false;
				_vars.syncPlayerVariables(entity);
			}
		} else if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GlowingAura) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GlowingAura = true;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}

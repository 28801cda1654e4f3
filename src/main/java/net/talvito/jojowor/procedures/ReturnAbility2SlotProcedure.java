/*
 * Reports whether the selected ability bar has a second-slot ability assigned. It reads Ability2a
 * for bar 1 and Ability2b for bar 2, and treats any value other than "None" as assigned. A null
 * entity, a non-player or any other bar value gives false.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility2SlotProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An unlisted name still counts as assigned here, even though ReturnAbility2Procedure maps
		// that name to 0.
		if ((entity instanceof Player _plr4
				? _plr4.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar
				: 0) == 1
				&& !(entity instanceof Player _plr6
						? _plr6.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a
						: "").equals("None")) {
			return true;
		}
		if ((entity instanceof Player _plr12
				? _plr12.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar
				: 0) == 2
				&& !(entity instanceof Player _plr14
						? _plr14.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b
						: "").equals("None")) {
			return true;
		}
		// Reached when the bar is not 1 or 2, or when the selected slot holds exactly "None".
		return false;
	}
}

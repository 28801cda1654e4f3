/*
 * Turns the ability name stored in a player's Ability3a variable into a numeric code. It compares
 * the name, in a fixed order, against eighteen known names. Names in the first ten places map to 1
 * through 10, and later names map to 13 and 16 through 22. Any entity that is not a player, and
 * any name not on the list, gives 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot3Procedure {
	/**
	 * The codes are whole numbers returned as a double. None of the shown branches returns 11, 12,
	 * 14 or 15, so a caller can never get those values from this method.
	 */
	public static double execute(Entity entity) {
		// A null entity short-circuits to 0, which is the same code as "no recognised ability".
		if (entity == null)
			return 0;
		// Only players have the attached variables, so any other entity skips the chain and ends
		// at the final return 0.
		if (entity instanceof Player) {
			// The comparison is exact and case-sensitive. Ability3a must not be null, because
			// calling equals on a null field throws a NullPointerException. The variable data is
			// fetched again for each branch that is tested.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Heavy Attack")) {
				return 1;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Barrage")) {
				return 2;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Slam")) {
				return 3;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Uppercut")) {
				return 4;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Leap")) {
				return 5;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Star Finger")) {
				return 6;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Inhale")) {
				return 7;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Eye Zoom")) {
				return 8;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Sweeping Kick")) {
				return 9;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Greatest High")) {
				return 10;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Time Stop")) {
				return 13;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Emerald Splash")) {
				return 16;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Tendril Grapple")) {
				return 17;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Tendril Bind")) {
				return 18;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Tendril Network")) {
				return 19;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Stand Pilot")) {
				return 20;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Tendril Possession")) {
				return 21;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// This is reached by non-players and by unmatched names, including an empty string.
		return 0;
	}
}

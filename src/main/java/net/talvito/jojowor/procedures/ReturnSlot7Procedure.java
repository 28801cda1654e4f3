/*
 * Looks up the ability name stored in a player's Ability2b variable and returns its numeric code.
 * The code comes from an ordered chain of exact String.equals tests. The mapping matches the other
 * slot procedures: the first ten names give 1 to 10, and the rest give 13 and 16 to 22. No match,
 * or a non-player entity, gives 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot7Procedure {
	/**
	 * The result is a double, but it always holds a whole number from the set 0 to 10, 13 and 16
	 * to 22.
	 */
	public static double execute(Entity entity) {
		// With no entity there is nothing to read, so the method returns 0.
		if (entity == null)
			return 0;
		// Non-player entities go straight to the final return 0.
		if (entity instanceof Player) {
			// Ability2b must not be null, or the equals call throws. Comparison is case-sensitive,
			// and at most one branch can match.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Heavy Attack")) {
				return 1;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Barrage")) {
				return 2;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Slam")) {
				return 3;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Uppercut")) {
				return 4;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Leap")) {
				return 5;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Star Finger")) {
				return 6;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Inhale")) {
				return 7;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Eye Zoom")) {
				return 8;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Sweeping Kick")) {
				return 9;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Greatest High")) {
				return 10;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Time Stop")) {
				return 13;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Emerald Splash")) {
				return 16;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Tendril Grapple")) {
				return 17;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Tendril Bind")) {
				return 18;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Tendril Network")) {
				return 19;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Stand Pilot")) {
				return 20;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Tendril Possession")) {
				// Example: "Tendril Possession" matches here after sixteen failed tests and
				// returns 21.
				return 21;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// This is reached for non-players and for any unmatched name.
		return 0;
	}
}

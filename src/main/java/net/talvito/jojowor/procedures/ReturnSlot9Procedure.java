/*
 * Turns the ability name held in a player's Ability4b variable into a numeric index, returned as a
 * double, by comparing it against the same eighteen names and numbers that the Ability3b lookup
 * uses. Null entities, non-players and unknown names all give 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot9Procedure {
	// Maps the ability in slot Ability4b to its sprite index; 0 when none matches
	public static double execute(Entity entity) {
		// The guard comes before getData, so a null entity yields 0 instead of an exception.
		if (entity == null)
			return 0;
		// Entities that are not players are never read and go straight to the final return of 0.
		if (entity instanceof Player) {
			// Every branch calls getData again and uses equals, so only an exact, case-sensitive
			// name matches. For example, "barrage" in lower case returns 0, not 2.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Heavy Attack")) {
				return 1;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Barrage")) {
				return 2;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Slam")) {
				return 3;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Uppercut")) {
				return 4;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Leap")) {
				return 5;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Star Finger")) {
				return 6;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Inhale")) {
				return 7;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Eye Zoom")) {
				return 8;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Sweeping Kick")) {
				return 9;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Greatest High")) {
				return 10;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Time Stop")) {
				// The numbering skips values here: 10 is followed by 13, and 13 is followed by 16,
				// so 11, 12, 14 and 15 never come out of this chain.
				return 13;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Emerald Splash")) {
				return 16;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Grapple")) {
				return 17;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Bind")) {
				return 18;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Network")) {
				return 19;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Stand Pilot")) {
				return 20;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Possession")) {
				return 21;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// Reached for non-player entities and for any Ability4b text outside the list, such as an
		// empty or misspelled name.
		return 0;
	}
}

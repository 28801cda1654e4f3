/*
 * Converts the ability name held in a player's Ability4a variable into a number. It uses the same
 * name-to-code table as the sibling slot procedures. Each name is checked in turn with
 * String.equals. The first match returns its code, in the range 1 to 22 with gaps, and if nothing
 * matches the result is 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot4Procedure {
	/**
	 * Results are integral values returned as a double. The only possible values are 0 through 10,
	 * 13 and 16 through 22.
	 */
	public static double execute(Entity entity) {
		// If there is no entity, the method returns 0 without reading any data.
		if (entity == null)
			return 0;
		// This check guards the reads of the attached PLAYER_VARIABLES data. A non-player falls
		// through to 0.
		if (entity instanceof Player) {
			// Ability4a has to be non-null here, or equals throws. Because the listed names are
			// all distinct, at most one branch can match, so reordering the branches does not
			// change the result.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Heavy Attack")) {
				return 1;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Barrage")) {
				return 2;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Slam")) {
				return 3;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Uppercut")) {
				return 4;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Leap")) {
				return 5;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Star Finger")) {
				return 6;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Inhale")) {
				return 7;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Eye Zoom")) {
				return 8;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Sweeping Kick")) {
				return 9;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Greatest High")) {
				return 10;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Time Stop")) {
				// Example: "Time Stop" is the eleventh name checked and yields 13.
				return 13;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Emerald Splash")) {
				return 16;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Tendril Grapple")) {
				return 17;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Tendril Bind")) {
				return 18;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Tendril Network")) {
				return 19;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Stand Pilot")) {
				return 20;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Tendril Possession")) {
				return 21;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// This is the fallback code for a non-player, or for a name such as "heavy attack" that
		// differs from the listed spelling in case.
		return 0;
	}
}

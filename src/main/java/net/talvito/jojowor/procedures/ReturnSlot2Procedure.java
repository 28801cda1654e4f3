/*
 * Converts the ability name in the Ability2a player variable into a numeric id with the same
 * ordered name list used by ReturnSlot1Procedure and ReturnSlot10Procedure. Each comparison is
 * exact and case-sensitive, and the first match returns at once. A null entity, a non-player or a
 * name outside the list returns 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot2Procedure {
	// Maps the ability name in this slot to its numeric id, 0 if none matches
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Non-player entities never have their data read here and return 0.
		if (entity != null && entity instanceof Player) {
			// Every branch fetches PLAYER_VARIABLES again before comparing, so "Emerald Barrier"
			// is found only after all seventeen earlier names fail.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Heavy Attack")) {
				return 1;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Barrage")) {
				return 2;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Slam")) {
				return 3;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Uppercut")) {
				return 4;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Leap")) {
				return 5;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Star Finger")) {
				return 6;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Inhale")) {
				return 7;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Eye Zoom")) {
				return 8;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Sweeping Kick")) {
				return 9;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Greatest High")) {
				return 10;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Time Stop")) {
				// Ids 11, 12, 14 and 15 are absent from this mapping; after 10 come 13 and 16.
				return 13;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Emerald Splash")) {
				return 16;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Tendril Grapple")) {
				return 17;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Tendril Bind")) {
				return 18;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Tendril Network")) {
				return 19;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Stand Pilot")) {
				return 20;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Tendril Possession")) {
				return 21;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals("Emerald Barrier")) {
				return 22;
			}
		}
		// An empty or unrecognised Ability2a value ends here and yields 0.
		return 0;
	}
}

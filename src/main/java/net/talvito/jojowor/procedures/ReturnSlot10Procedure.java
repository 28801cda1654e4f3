/*
 * Converts the ability name in the Ability5b player variable into a numeric id through an ordered
 * chain of exact, case-sensitive string comparisons. ReturnSlot1Procedure and ReturnSlot2Procedure
 * hold the same name-to-id table for Ability1a and Ability2a, so a new ability or changed id has
 * to be added to every copy. The id is returned as a double although each value is whole.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot10Procedure {
	// Maps the ability name in this slot to its numeric id, 0 if none matches
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Entities that are not players skip the lookup and fall through to 0.
		if (entity != null && entity instanceof Player) {
			// Each branch reads the player data again, and the first matching name wins.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Heavy Attack")) {
				return 1;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Barrage")) {
				return 2;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Slam")) {
				return 3;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Uppercut")) {
				return 4;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Leap")) {
				return 5;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Star Finger")) {
				return 6;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Inhale")) {
				return 7;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Eye Zoom")) {
				return 8;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Sweeping Kick")) {
				return 9;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Greatest High")) {
				return 10;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Time Stop")) {
				// The ids jump from 10 to 13 and from 13 to 16, so 11, 12, 14 and 15 never come
				// from this method.
				return 13;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Emerald Splash")) {
				return 16;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Tendril Grapple")) {
				return 17;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Tendril Bind")) {
				return 18;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Tendril Network")) {
				return 19;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Stand Pilot")) {
				return 20;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Tendril Possession")) {
				return 21;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals("Emerald Barrier")) {
				return 22;
			}
		}
		// Reached for non-players and for any name not listed, including other capitalisation such
		// as "heavy attack".
		return 0;
	}
}

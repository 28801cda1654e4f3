/*
 * Reads the Ability1b variable of a player, not a slot variable with a matching number, and
 * returns the numeric code for the ability name stored there. The table of names and codes is the
 * same as in the other slot procedures. An unknown name, a null entity or a non-player yields 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot6Procedure {
	/**
	 * Returns 0 to 10, 13 or 16 to 22 as a double. No other value is possible.
	 */
	public static double execute(Entity entity) {
		// A null entity returns 0 immediately.
		if (entity == null)
			return 0;
		// Only players carry the PLAYER_VARIABLES data that is read below.
		if (entity instanceof Player) {
			// Ability1b must hold a non-null string, or equals throws. Each test fetches the data
			// again and compares it exactly.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Heavy Attack")) {
				return 1;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Barrage")) {
				return 2;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Slam")) {
				return 3;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Uppercut")) {
				return 4;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Leap")) {
				return 5;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Star Finger")) {
				return 6;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Inhale")) {
				return 7;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Eye Zoom")) {
				return 8;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Sweeping Kick")) {
				return 9;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Greatest High")) {
				return 10;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Time Stop")) {
				// Example: if Ability1b is "Time Stop", the ten earlier comparisons fail and the
				// method returns 13.
				return 13;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Emerald Splash")) {
				return 16;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Tendril Grapple")) {
				return 17;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Tendril Bind")) {
				return 18;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Tendril Network")) {
				return 19;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Stand Pilot")) {
				return 20;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Tendril Possession")) {
				return 21;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// This is the shared fallback for non-players and for names outside the table.
		return 0;
	}
}

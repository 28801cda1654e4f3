/*
 * Maps the string in a player's Ability5a variable to an integer code returned as a double. A
 * chain of exact string comparisons picks the code. Eighteen names are recognised, with codes 1 to
 * 10, 13 and 16 to 22. Everything else, including a null or non-player entity, returns 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot5Procedure {
	/**
	 * Because the codes come back as a double, callers must compare them against whole numbers
	 * such as 13.0.
	 */
	public static double execute(Entity entity) {
		// A null argument gives 0 before any cast or data lookup is attempted.
		if (entity == null)
			return 0;
		// Non-player entities skip every comparison.
		if (entity instanceof Player) {
			// The match is exact and case-sensitive. If Ability5a is null, this first equals call
			// throws a NullPointerException, so the field has to be set to a string.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Heavy Attack")) {
				return 1;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Barrage")) {
				return 2;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Slam")) {
				return 3;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Uppercut")) {
				return 4;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Leap")) {
				return 5;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Star Finger")) {
				return 6;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Inhale")) {
				return 7;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Eye Zoom")) {
				return 8;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Sweeping Kick")) {
				return 9;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Greatest High")) {
				return 10;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Time Stop")) {
				return 13;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Emerald Splash")) {
				// Example: "Emerald Splash" fails the eleven earlier tests and returns 16. Codes
				// 14 and 15 are skipped.
				return 16;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Tendril Grapple")) {
				return 17;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Tendril Bind")) {
				return 18;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Tendril Network")) {
				return 19;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Stand Pilot")) {
				return 20;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Tendril Possession")) {
				return 21;
			} else if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a.equals("Emerald Barrier")) {
				return 22;
			}
		}
		// Any unmatched value lands here, including strings with extra spaces.
		return 0;
	}
}

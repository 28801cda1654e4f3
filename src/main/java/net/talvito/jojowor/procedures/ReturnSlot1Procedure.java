/*
 * Converts the ability name in the Ability1a player variable into a numeric id by testing it
 * against a fixed list of names in order. The table is the same as in ReturnSlot10Procedure and
 * ReturnSlot2Procedure, so ids must be kept in step across all three. A null or non-player entity,
 * or an unknown name, gives 0.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnSlot1Procedure {
	// Maps the ability name in this slot to its numeric id, 0 if none matches
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// The instanceof test also excludes null, so only players reach the comparisons.
		if (entity != null && entity instanceof Player) {
			// Matching uses String.equals, so the stored name must match exactly, spaces and case
			// included; "Star Finger" gives 6 but "StarFinger" gives 0.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Heavy Attack")) {
				return 1;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Barrage")) {
				return 2;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Slam")) {
				return 3;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Uppercut")) {
				return 4;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Leap")) {
				return 5;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Star Finger")) {
				return 6;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Inhale")) {
				return 7;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Eye Zoom")) {
				return 8;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Sweeping Kick")) {
				return 9;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Greatest High")) {
				return 10;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Time Stop")) {
				// No name here maps to 11, 12, 14 or 15; the listed ids skip them.
				return 13;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Emerald Splash")) {
				return 16;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Tendril Grapple")) {
				return 17;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Tendril Bind")) {
				return 18;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Tendril Network")) {
				return 19;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Stand Pilot")) {
				return 20;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Tendril Possession")) {
				return 21;
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals("Emerald Barrier")) {
				return 22;
			}
		}
		// Shared fallback for non-players and unmatched names.
		return 0;
	}
}

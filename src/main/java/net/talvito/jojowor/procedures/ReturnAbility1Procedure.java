/*
 * Turns the ability name in slot 1 of the player's active ability bar into a numeric code.
 * AbilityBar 1 reads Ability1a and AbilityBar 2 reads Ability1b, and both branches map the same
 * names to the same numbers. A null entity, a non-player, any other AbilityBar value or an
 * unlisted name all give 0, so 0 also means "no ability".
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility1Procedure {
	/**
	 * The return type is double, but every value produced is a whole number.
	 */
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity != null && entity instanceof Player) {
			// Names are compared with exact, case-sensitive equals, so "time stop" would not match
			// and would give 0.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Heavy Attack")) {
					return 1;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Barrage")) {
					return 2;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Slam")) {
					return 3;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Uppercut")) {
					return 4;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Leap")) {
					return 5;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Star Finger")) {
					return 6;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Inhale")) {
					return 7;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Eye Zoom")) {
					return 8;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Sweeping Kick")) {
					return 9;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Greatest High")) {
					return 10;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Time Stop")) {
					// The codes are not consecutive: 11, 12, 14 and 15 are never returned here, so
					// Greatest High gives 10, Time Stop 13 and Emerald Splash 16.
					return 13;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Emerald Splash")) {
					return 16;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Tendril Grapple")) {
					return 17;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Tendril Bind")) {
					return 18;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Tendril Network")) {
					return 19;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Stand Pilot")) {
					return 20;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Tendril Possession")) {
					return 21;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals("Emerald Barrier")) {
					return 22;
				}
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2)) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Heavy Attack")) {
					return 1;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Barrage")) {
					return 2;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Slam")) {
					return 3;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Uppercut")) {
					return 4;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Leap")) {
					return 5;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Star Finger")) {
					return 6;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Inhale")) {
					return 7;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Eye Zoom")) {
					return 8;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Sweeping Kick")) {
					return 9;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Greatest High")) {
					return 10;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Time Stop")) {
					return 13;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Emerald Splash")) {
					return 16;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Tendril Grapple")) {
					return 17;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Tendril Bind")) {
					return 18;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Tendril Network")) {
					return 19;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Stand Pilot")) {
					return 20;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Tendril Possession")) {
					return 21;
				} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals("Emerald Barrier")) {
					return 22;
				}
			}
		}
		// Reached for every case that neither chain returns from, including bar 1 or 2 holding
		// "None" or an unlisted name.
		return 0;
	}
}

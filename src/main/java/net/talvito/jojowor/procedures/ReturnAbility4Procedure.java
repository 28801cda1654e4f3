/*
 * Turns the ability name stored in slot 4 of a player's active ability bar into a numeric id. The
 * PLAYER_VARIABLES attachment supplies both the bar selector AbilityBar and the two slot strings,
 * Ability4a and Ability4b, and the selector decides which string is read. The id comes back as a
 * double, and 0 covers a missing entity, a non-player, an unknown bar and an unrecognised name.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility4Procedure {
	// Maps the ability name in slot 4 of the active bar to its numeric id (0 when none matches)
	public static double execute(Entity entity) {
		// A null entity is answered before the attachment is touched, so callers may pass null and
		// get 0.
		if (entity == null)
			return 0;
		// Only Player entities are inspected; any other entity type falls through to the final
		// return of 0.
		if (entity != null && entity instanceof Player) {
			// Bar 1 reads Ability4a. Matching uses equals, so it is exact and case sensitive, and
			// the first matching name wins; the slot string has to be non-null, because calling
			// equals on null throws a NullPointerException.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Heavy Attack")) {
					return 1;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Barrage")) {
					return 2;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Slam")) {
					return 3;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Uppercut")) {
					return 4;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Leap")) {
					return 5;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Star Finger")) {
					return 6;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Inhale")) {
					return 7;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Eye Zoom")) {
					return 8;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Sweeping Kick")) {
					return 9;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Greatest High")) {
					return 10;
				}
				// Ids are not contiguous: after 10 the next id is 13, then 16 to 22, so 11, 12, 14
				// and 15 never come out of this method. A value outside the table, such as "None",
				// matches nothing.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Time Stop")) {
					return 13;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Emerald Splash")) {
					return 16;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Tendril Grapple")) {
					return 17;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Tendril Bind")) {
					return 18;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Tendril Network")) {
					return 19;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Stand Pilot")) {
					return 20;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Tendril Possession")) {
					return 21;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals("Emerald Barrier")) {
					return 22;
				}
			}
			// Bar 2 runs the same name-to-id table against Ability4b, so a name gets the same id
			// in either bar. For example, AbilityBar 2 with Ability4b "Time Stop" skips the bar-1
			// block and returns 13.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Heavy Attack")) {
					return 1;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Barrage")) {
					return 2;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Slam")) {
					return 3;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Uppercut")) {
					return 4;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Leap")) {
					return 5;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Star Finger")) {
					return 6;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Inhale")) {
					return 7;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Eye Zoom")) {
					return 8;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Sweeping Kick")) {
					return 9;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Greatest High")) {
					return 10;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Time Stop")) {
					return 13;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Emerald Splash")) {
					return 16;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Grapple")) {
					return 17;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Bind")) {
					return 18;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Network")) {
					return 19;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Stand Pilot")) {
					return 20;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Tendril Possession")) {
					return 21;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals("Emerald Barrier")) {
					return 22;
				}
			}
		}
		// Reached for non-players, for AbilityBar values other than 1 and 2, and for names not in
		// the table. No table entry uses 0, so callers can read it as no ability.
		return 0;
	}
}

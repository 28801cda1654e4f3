/*
 * Turns the ability name stored in slot 5 of a player's active bar into a numeric id. AbilityBar
 * in the PLAYER_VARIABLES attachment selects Ability5a for bar 1 or Ability5b for bar 2, and that
 * string is matched against a fixed table. The result is a double, and 0 is returned for a null
 * entity, a non-player, a bar other than 1 or 2, and a name the table does not hold.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility5Procedure {
	// Maps the ability name in slot 5 of the active bar to its numeric id (0 when none matches)
	public static double execute(Entity entity) {
		// The null check comes first, so a null entity yields 0 without reading any attachment.
		if (entity == null)
			return 0;
		// Non-player entities skip both tables and reach the closing return of 0.
		if (entity != null && entity instanceof Player) {
			// Bar 1 compares Ability5a with equals in order, so matching is exact and case
			// sensitive and the first hit returns. A null slot string would throw at the first
			// equals call.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Heavy Attack")) {
					return 1;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Barrage")) {
					return 2;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Slam")) {
					return 3;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Uppercut")) {
					return 4;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Leap")) {
					return 5;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Star Finger")) {
					return 6;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Inhale")) {
					return 7;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Eye Zoom")) {
					return 8;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Sweeping Kick")) {
					return 9;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Greatest High")) {
					return 10;
				}
				// The id sequence jumps from 10 to 13 and from 13 to 16, so 11, 12, 14 and 15 are
				// never returned here. Strings such as "None" match no entry.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Time Stop")) {
					return 13;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Emerald Splash")) {
					return 16;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Tendril Grapple")) {
					return 17;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Tendril Bind")) {
					return 18;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Tendril Network")) {
					return 19;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Stand Pilot")) {
					return 20;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Tendril Possession")) {
					return 21;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals("Emerald Barrier")) {
					return 22;
				}
			}
			// Bar 2 repeats the identical table on Ability5b, so an ability keeps its id whichever
			// bar it sits in. For example, AbilityBar 2 with Ability5b "Emerald Barrier" returns
			// 22.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Heavy Attack")) {
					return 1;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Barrage")) {
					return 2;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Slam")) {
					return 3;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Uppercut")) {
					return 4;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Leap")) {
					return 5;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Star Finger")) {
					return 6;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Inhale")) {
					return 7;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Eye Zoom")) {
					return 8;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Sweeping Kick")) {
					return 9;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Greatest High")) {
					return 10;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Time Stop")) {
					return 13;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Emerald Splash")) {
					return 16;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Tendril Grapple")) {
					return 17;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Tendril Bind")) {
					return 18;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Tendril Network")) {
					return 19;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Stand Pilot")) {
					return 20;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Tendril Possession")) {
					return 21;
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals("Emerald Barrier")) {
					return 22;
				}
			}
		}
		// Reached for non-players, for AbilityBar values other than 1 and 2, and for unmatched
		// names. Since 0 belongs to no table entry, it serves as "nothing assigned".
		return 0;
	}
}

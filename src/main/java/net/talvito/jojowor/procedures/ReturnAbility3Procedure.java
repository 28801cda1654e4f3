/*
 * Turns the ability name stored in a player's third slot into a numeric code. AbilityBar 1 selects
 * Ability3a and AbilityBar 2 selects Ability3b. Each selected name is compared, in a fixed order,
 * with exact case-sensitive equality against eighteen names. The first match returns its code from
 * 1 to 22, and codes 11, 12, 14 and 15 are never produced. A null entity, a non-player, any other
 * bar value or an unrecognised name gives 0. The PLAYER_VARIABLES attachment is only read, never
 * changed.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnAbility3Procedure {
	/**
	 * The result is a double holding a whole-number code. 0 is the fallback for every case with no
	 * match.
	 */
	public static double execute(Entity entity) {
		// Returns before any player data is touched, so a null entity produces 0.
		if (entity == null)
			return 0;
		// A non-player makes this comparison read 0, and that skips both bar blocks.
		if ((entity instanceof Player _plr5
				? _plr5.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar
				: 0) == 1) {
			// A match has to be exact: "slam" or "Slam " would not return 3 and would fall through
			// to the final 0.
			if ((entity instanceof Player _plr9
					? _plr9.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Heavy Attack")) {
				return 1;
			} else if ((entity instanceof Player _plr13
					? _plr13.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Barrage")) {
				return 2;
			} else if ((entity instanceof Player _plr16
					? _plr16.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Slam")) {
				return 3;
			} else if ((entity instanceof Player _plr20
					? _plr20.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Uppercut")) {
				return 4;
			} else if ((entity instanceof Player _plr24
					? _plr24.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Leap")) {
				return 5;
			} else if ((entity instanceof Player _plr28
					? _plr28.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Star Finger")) {
				return 6;
			} else if ((entity instanceof Player _plr31
					? _plr31.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Inhale")) {
				return 7;
			} else if ((entity instanceof Player _plr34
					? _plr34.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Eye Zoom")) {
				return 8;
			} else if ((entity instanceof Player _plr37
					? _plr37.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Sweeping Kick")) {
				return 9;
			} else if ((entity instanceof Player _plr40
					? _plr40.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Greatest High")) {
				return 10;
			} else if ((entity instanceof Player _plr43
					? _plr43.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Time Stop")) {
				// Time Stop has code 13 because the table skips from 10 to 13.
				return 13;
			} else if ((entity instanceof Player _plr46
					? _plr46.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Emerald Splash")) {
				// After Time Stop the table skips 14 and 15. From Emerald Splash at 16 on, each
				// name takes the next number up to 22.
				return 16;
			} else if ((entity instanceof Player _plr49
					? _plr49.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Tendril Grapple")) {
				return 17;
			} else if ((entity instanceof Player _plr52
					? _plr52.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Tendril Bind")) {
				return 18;
			} else if ((entity instanceof Player _plr55
					? _plr55.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Tendril Network")) {
				return 19;
			} else if ((entity instanceof Player _plr58
					? _plr58.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Stand Pilot")) {
				return 20;
			} else if ((entity instanceof Player _plr61
					? _plr61.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Tendril Possession")) {
				return 21;
			} else if ((entity instanceof Player _plr64
					? _plr64.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a
					: "").equals("Emerald Barrier")) {
				// An unmatched name on bar 1 leaves this block. The following bar-2 check is then
				// false, so the result is 0.
				return 22;
			}
		}
		// The same codes are used for the bar-2 name, Ability3b.
		if ((entity instanceof Player _plr68
				? _plr68.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar
				: 0) == 2) {
			// Example: with AbilityBar 2 and Ability3b set to "Tendril Bind", the chain passes
			// thirteen non-matching names and returns 18.
			if ((entity instanceof Player _plr72
					? _plr72.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Heavy Attack")) {
				return 1;
			} else if ((entity instanceof Player _plr76
					? _plr76.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Barrage")) {
				return 2;
			} else if ((entity instanceof Player _plr79
					? _plr79.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Slam")) {
				return 3;
			} else if ((entity instanceof Player _plr83
					? _plr83.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Uppercut")) {
				return 4;
			} else if ((entity instanceof Player _plr87
					? _plr87.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Leap")) {
				return 5;
			} else if ((entity instanceof Player _plr91
					? _plr91.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Star Finger")) {
				return 6;
			} else if ((entity instanceof Player _plr94
					? _plr94.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Inhale")) {
				return 7;
			} else if ((entity instanceof Player _plr97
					? _plr97.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Eye Zoom")) {
				return 8;
			} else if ((entity instanceof Player _plr100
					? _plr100.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Sweeping Kick")) {
				return 9;
			} else if ((entity instanceof Player _plr103
					? _plr103.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Greatest High")) {
				return 10;
			} else if ((entity instanceof Player _plr106
					? _plr106.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Time Stop")) {
				return 13;
			} else if ((entity instanceof Player _plr109
					? _plr109.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Emerald Splash")) {
				return 16;
			} else if ((entity instanceof Player _plr112
					? _plr112.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Tendril Grapple")) {
				return 17;
			} else if ((entity instanceof Player _plr115
					? _plr115.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Tendril Bind")) {
				return 18;
			} else if ((entity instanceof Player _plr118
					? _plr118.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Tendril Network")) {
				return 19;
			} else if ((entity instanceof Player _plr121
					? _plr121.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Stand Pilot")) {
				return 20;
			} else if ((entity instanceof Player _plr124
					? _plr124.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Tendril Possession")) {
				return 21;
			} else if ((entity instanceof Player _plr127
					? _plr127.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b
					: "").equals("Emerald Barrier")) {
				return 22;
			}
		}
		// Reached for a bar other than 1 or 2, or when the selected slot's name is not one of the
		// eighteen listed.
		return 0;
	}
}

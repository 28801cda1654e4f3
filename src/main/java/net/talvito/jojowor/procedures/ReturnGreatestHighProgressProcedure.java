/*
 * Maps the player's DamageTaken onto a whole step from 0 to 17, and the step rises as DamageTaken
 * falls. Each band excludes its lower bound and includes its upper bound. Bands are tested from
 * the top down, and the first match returns.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnGreatestHighProgressProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if (entity instanceof Player) {
			// The top band, above 99 up to 100, gives 0. That is the same value the fall-through
			// at the end returns.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 100 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 99) {
				return 0;
			}
			// This band is wider than the rest and runs from above 80 up to 99, so 85 and 95 both
			// give 1. Every band below it is five units wide.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 99 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 80) {
				return 1;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 80 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 75) {
				return 2;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 75 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 70) {
				return 3;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 70 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 65) {
				return 4;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 65 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 60) {
				return 5;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 60 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 55) {
				return 6;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 55 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 50) {
				return 7;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 50 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 45) {
				return 8;
			}
			// Worked case: DamageTaken 42 fails every earlier test and matches here, because 42 is
			// at most 45 and above 40, so the result is 9.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 45 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 40) {
				return 9;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 40 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 35) {
				return 10;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 35 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 30) {
				return 11;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 30 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 25) {
				return 12;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 25 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 20) {
				return 13;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 20 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 15) {
				return 14;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 15 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 10) {
				return 15;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 10 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 5) {
				return 16;
			}
			// Values above 0 up to 5 give the highest step, 17. Exactly 0 belongs to no band.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken <= 5 && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken > 0) {
				return 17;
			}
		}
		// Reached for non-player entities, for DamageTaken above 100, and for DamageTaken of 0 or
		// below.
		return 0;
	}
}

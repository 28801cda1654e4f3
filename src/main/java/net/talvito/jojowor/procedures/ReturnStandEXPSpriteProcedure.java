/*
 * Turns the player's stand EXP into a bar frame by computing StandEXP / StandMaxEXP * 100 and
 * testing it against ten bands of width 10, each open at the bottom and closed at the top. The
 * first band that holds the percentage decides the result. Anything outside every band falls to
 * the shared result of 0, and so do null and non-player entities.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandEXPSpriteProcedure {
	// Maps the stand EXP percentage to a sprite frame index from 0 to 9
	public static double execute(Entity entity) {
		// A null entity returns here, before any attached data is read.
		if (entity == null)
			return 0;
		// Only players are banded; every other entity goes straight to the final return.
		if (entity != null && entity instanceof Player) {
			// The ratio is recomputed for each test. The band (0, 10] gives 0, so a percentage of
			// exactly 0 is not in it.
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 10
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 0) {
				return 0;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 20
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 10) {
				// Band (10, 20]; the inclusive upper bound puts exactly 20 here rather than in
				// frame 2.
				return 1;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 30
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 20) {
				return 2;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 40
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 30) {
				return 3;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 50
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 40) {
				// Band (40, 50]; for example, a percentage of 45 gives frame 4.
				return 4;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 60
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 50) {
				return 5;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 70
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 60) {
				return 6;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 80
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 70) {
				return 7;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 90
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 80) {
				return 8;
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
					/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100) <= 100
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP
							/ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP * 100 > 90) {
				// Band (90, 100]; a full bar of exactly 100 gives 9, while anything above 100
				// matches no band.
				return 9;
			}
		}
		// Reached by non-players and by percentages at or below 0 or above 100, so an empty bar
		// and a nearly empty one both give 0.
		return 0;
	}
}

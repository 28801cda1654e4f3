/*
 * Turns a player's experience progress into a frame index for an experience bar, reading PlayerEXP
 * and PlayerMaxEXP from the entity's PLAYER_VARIABLES attachment. The index comes from the
 * percentage EXP divided by max EXP times 100. That percentage is matched against sixteen bands
 * that do not overlap, so at most one test can succeed.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds no state; execute only reads the attachment and writes nothing back, so calling it
 * repeatedly is harmless.
 */
public class ReturnPlayerEXPSpriteProcedure {
	// Maps the EXP fill percentage to one of 16 bar sprite frames (0-15).
	public static double execute(Entity entity) {
		// A null entity gives frame 0, the same index as a bar with little or no experience, so
		// callers get no error.
		if (entity == null)
			return 0;
		// Each test recomputes the percentage from the attachment and accepts values above the
		// lower bound and up to the upper one. Exactly 6 percent still falls in frame 0, while
		// anything just above it moves to frame 1. A percentage of exactly 0 fails this test,
		// matches no band and reaches the final return 0.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 6
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 0) {
			return 0;
		}
		// Bands up to frame 14 are each 6 percent wide: frame k covers above 6k up to 6k+6. For
		// example, 25 percent lies above 24 and at most 30, so it yields frame 4.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 12
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 6) {
			return 1;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 18
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 12) {
			return 2;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 24
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 18) {
			return 3;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 30
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 24) {
			return 4;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 36
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 30) {
			return 5;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 42
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 36) {
			return 6;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 48
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 42) {
			return 7;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 54
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 48) {
			return 8;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 60
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 54) {
			return 9;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 66
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 60) {
			return 10;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 72
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 66) {
			return 11;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 78
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 72) {
			return 12;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 84
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 78) {
			return 13;
		}
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 90
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 84) {
			return 14;
		}
		// The last band is wider, covering above 90 up to 100, so everything from just over 90
		// percent through a full bar shows frame 15.
		if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 <= 100
				&& ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP / (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) * 100 > 90) {
			return 15;
		}
		// Reached for a percentage of 0 or below, or over 100 when EXP exceeds the maximum; all of
		// these show frame 0.
		return 0;
	}
}

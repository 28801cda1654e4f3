package net.talvito.jojowor.procedures;

/**
 * Always returns false; it takes no entity, so no game state can change the result.
 */
public class ReturnStandHasSkill10Procedure {
	public static boolean execute() {
		return false;
	}
}

/*
 * Reports skill slot 12 as locked in every case, taking no entity.
 */
package net.talvito.jojowor.procedures;

public class ReturnUnlockStandSkill12Procedure {
	public static boolean execute() {
		return false;
	}
}

/*
 * Reports skill slot 11 as locked in every case, taking no entity.
 */
package net.talvito.jojowor.procedures;

public class ReturnUnlockStandSkill11Procedure {
	public static boolean execute() {
		return false;
	}
}

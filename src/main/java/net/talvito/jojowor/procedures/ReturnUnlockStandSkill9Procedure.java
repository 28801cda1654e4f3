/*
 * Reports skill slot 9 as locked in every case, taking no entity.
 */
package net.talvito.jojowor.procedures;

public class ReturnUnlockStandSkill9Procedure {
	public static boolean execute() {
		return false;
	}
}

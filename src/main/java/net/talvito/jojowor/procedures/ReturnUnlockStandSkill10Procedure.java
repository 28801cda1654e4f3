/*
 * Reports skill slot 10 as locked in every case, taking no entity.
 */
package net.talvito.jojowor.procedures;

public class ReturnUnlockStandSkill10Procedure {
	public static boolean execute() {
		return false;
	}
}

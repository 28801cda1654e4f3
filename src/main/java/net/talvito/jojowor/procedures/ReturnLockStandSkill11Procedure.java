/*
 * Always reports false, needs no entity, and never reads player state.
 */
package net.talvito.jojowor.procedures;

public class ReturnLockStandSkill11Procedure {
	public static boolean execute() {
		return false;
	}
}

/*
 * Ninth slot lock check that takes no entity and always reports false.
 */
package net.talvito.jojowor.procedures;

public class ReturnLockStandSkill9Procedure {
	public static boolean execute() {
		return (false);
	}
}

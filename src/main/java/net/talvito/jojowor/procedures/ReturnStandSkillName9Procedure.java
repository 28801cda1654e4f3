/*
 * Ignores all state and always returns an empty string.
 */
package net.talvito.jojowor.procedures;

public class ReturnStandSkillName9Procedure {
	public static String execute() {
		return "";
	}
}

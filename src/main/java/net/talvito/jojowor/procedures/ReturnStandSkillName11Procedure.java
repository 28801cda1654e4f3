/*
 * Returns an empty string on every call, whatever the game state.
 */
package net.talvito.jojowor.procedures;

public class ReturnStandSkillName11Procedure {
	public static String execute() {
		return "";
	}
}

/*
 * Always returns an empty string, so this slot shows no text.
 */
package net.talvito.jojowor.procedures;

public class ReturnStandSkillName10Procedure {
	public static String execute() {
		return "";
	}
}

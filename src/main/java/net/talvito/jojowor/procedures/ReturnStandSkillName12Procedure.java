/*
 * Takes no entity and always yields an empty string for this slot.
 */
package net.talvito.jojowor.procedures;

public class ReturnStandSkillName12Procedure {
	public static String execute() {
		return "";
	}
}

/*
 * A button procedure whose execute takes no arguments and does nothing.
 */
package net.talvito.jojowor.procedures;

public class StandSkillButton10Procedure {
	public static void execute() {
	}
}

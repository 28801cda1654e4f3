/*
 * The ninth button's handler takes no arguments and has an empty body.
 */
package net.talvito.jojowor.procedures;

public class StandSkillButton9Procedure {
	public static void execute() {
	}
}

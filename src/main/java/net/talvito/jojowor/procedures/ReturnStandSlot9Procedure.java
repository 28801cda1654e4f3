/*
 * Always returns 0 for this slot; it takes no entity and reads no data.
 */
package net.talvito.jojowor.procedures;

public class ReturnStandSlot9Procedure {
	public static double execute() {
		return 0;
	}
}

/*
 * Passes the given entity straight back, and returns null when given null.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;

public class ReturnPlayerModelProcedure {
	public static Entity execute(

			Entity entity) {
		if (entity == null)
			return null;
		return entity;
	}
}

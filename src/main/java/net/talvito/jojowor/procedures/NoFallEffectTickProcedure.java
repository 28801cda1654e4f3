/*
 * Clears the entity's accumulated fall distance so that landing deals no fall damage.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;

public class NoFallEffectTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity != null) {
			entity.fallDistance = 0;
		}
	}
}

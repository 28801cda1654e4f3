/*
 * Counts down a "lifetime" value in the entity's persistent data, one step per call, and discards
 * the entity once the count reaches 1. The first call sees 0 and seeds 4, then lowers it to 3 at
 * once; the values go 3, 2, 1, and the fourth call discards the entity.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;

public class StarFingerDespawnProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if (immediatesourceentity.getPersistentData().getDouble("lifetime") == 0) {
			immediatesourceentity.getPersistentData().putDouble("lifetime", 4);
		}
		if (immediatesourceentity.getPersistentData().getDouble("lifetime") > 1) {
			immediatesourceentity.getPersistentData().putDouble("lifetime", (immediatesourceentity.getPersistentData().getDouble("lifetime") - 1));
		} else if (immediatesourceentity.getPersistentData().getDouble("lifetime") == 1) {
			// Only the server discards, so on the client the value stays at 1 and later calls
			// change nothing.
			if (!immediatesourceentity.level().isClientSide())
				immediatesourceentity.discard();
		}
	}
}

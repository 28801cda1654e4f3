/*
 * Compares the entity's lowercased display name with a fixed, space-separated list of names, but
 * the method returns false whether or not the name matches, and also for a null entity.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;

public class AntiNonTesterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The check uses substring containment, so a fragment of a listed name also counts as a
		// match.
		if (("Tester01 Tester02 Tester03 Tester04 Tester05 Tester06 Tester07 Tester08 Tester09 Tester10 Tester11 Tester12 Tester13 Tester14 Tester15 Tester16 Tester17 Tester18 Tester19 Tester20 Tester21 Tester22 Tester23 Tester24 Tester25 Tester26 Tester27 Tester28 Tester29 Tester30 Tester31 Tester32 Tester33 Tester34 Tester35 Tester36 Tester37 Tester38")
				.toLowerCase().contains(entity.getDisplayName().getString().toLowerCase())) {
			return false;
		}
		return false;
	}
}

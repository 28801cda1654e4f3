/*
 * Builds the localized specialization label for an entity. It puts the translated spec keyword
 * before a translated name, picked by matching the stored PlayerSpecilization string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSpecProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Comparisons use equals, so they are exact and case-sensitive, and only Human, Hamon,
		// Vampirism and Pillarman map to their own names.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Human")) {
			return (Component.translatable("jojowor.keyword.spec").getString()) + ": " + (Component.translatable("jojowor.spec.human").getString());
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Hamon")) {
			return (Component.translatable("jojowor.keyword.spec").getString()) + ": " + (Component.translatable("jojowor.spec.hamon").getString());
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Vampirism")) {
			return (Component.translatable("jojowor.keyword.spec").getString()) + ": " + (Component.translatable("jojowor.spec.vampirism").getString());
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Pillarman")) {
			return (Component.translatable("jojowor.keyword.spec").getString()) + ": " + (Component.translatable("jojowor.spec.pillarman").getString());
		} else {
			// Any other stored value, including an empty string, falls through to the none label;
			// a null entity has already returned an empty string.
			return (Component.translatable("jojowor.keyword.spec").getString()) + ": " + (Component.translatable("jojowor.spec.none").getString());
		}
	}
}

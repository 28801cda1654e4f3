/*
 * Returns the localized heading for the specialization skill list, joining the translated name of
 * the entity's stored specialization with the translated skills keyword.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnPlayerSpecSkillsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Only players have their specialization read; any other entity type gets the none
		// heading.
		if (entity != null && entity instanceof Player) {
			// Matching is exact and case-sensitive against the four known names.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Human")) {
				return (Component.translatable("jojowor.spec.human").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Hamon")) {
				return (Component.translatable("jojowor.spec.hamon").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Vampirism")) {
				return (Component.translatable("jojowor.spec.vampirism").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
			} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSpecilization.equals("Pillarman")) {
				return (Component.translatable("jojowor.spec.pillarman").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
			}
		}
		// Reached for non-players and for any specialization string other than the four checked,
		// giving the none heading. A null entity never gets here, since it returns an empty string
		// first.
		return (Component.translatable("jojowor.spec.none").getString()) + " " + (Component.translatable("jojowor.keyword.skills").getString());
	}
}

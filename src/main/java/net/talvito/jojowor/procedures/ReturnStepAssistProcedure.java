/*
 * Builds a status line for the step assist flag: the translated "jojowor.feedback.stepassist"
 * label followed by " : True" or " : False". A null entity yields the empty string.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStepAssistProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// The flag is read from the entity's attached player variables without first checking that
		// the entity is a Player.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StepAssist) {
			return Component.translatable("jojowor.feedback.stepassist").getString() + " : True";
		} else if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StepAssist) {
			return Component.translatable("jojowor.feedback.stepassist").getString() + " : False";
		} else {
			return Component.translatable("jojowor.feedback.stepassist").getString();
		}
	}
}

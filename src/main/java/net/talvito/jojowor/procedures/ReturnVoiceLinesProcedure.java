/*
 * Builds the translated voicelines label followed by " : True" or " : False" from the entity's
 * VoiceLines player variable, or returns an empty string for a null entity; there is no Player
 * check, so any entity's attachment is read.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnVoiceLinesProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines == true) {
			return (Component.translatable("jojowor.feedback.voicelines").getString() + " : True");
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines == false) {
			return (Component.translatable("jojowor.feedback.voicelines").getString() + " : False");
		}
		return (Component.translatable("jojowor.feedback.voicelines").getString());
	}
}

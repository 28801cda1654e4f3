/*
 * Formats the player's StandSkillPoints value as text; a null entity yields an empty string and a
 * non-player entity yields "ERR".
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

public class ReturnStandSkillPointsProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (entity instanceof Player) {
			String label = "";
			// The "##" pattern shows no fraction and rounds half-even, so 3.0 becomes "3" and 2.5
			// becomes "2".
			label = (new DecimalFormat("##")).format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints);
			return label;
		}
		return "ERR";
	}
}

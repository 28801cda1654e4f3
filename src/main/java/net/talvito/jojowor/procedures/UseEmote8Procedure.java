/*
 * Triggers the slot 8 emote. A slot value of "None" or empty leaves everything untouched; any
 * other value is copied into EmoteUsed along with UsingEmote set to true, the entity's X, Y and Z,
 * and a cooldown of 5, each synced separately. Afterwards a player's open container is closed and
 * StartEmoteProcedure runs with these values already stored.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseEmote8Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The emote starts only if Emote8 passes both checks, not "None" and not empty.
		if (!(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote8).equals("None")) && !(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote8).isEmpty())) {
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.UsingEmote = true;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.EmoteUsed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote8;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.EmoteX = entity.getX();
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.EmoteY = entity.getY();
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.EmoteZ = entity.getZ();
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				// The cooldown is always reset to 5 on each successful use.
				_vars.EmoteCooldown = 5;
				_vars.syncPlayerVariables(entity);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
			// This call comes last, after every field above has been written and synced.
			StartEmoteProcedure.execute(world, entity);
		}
	}
}

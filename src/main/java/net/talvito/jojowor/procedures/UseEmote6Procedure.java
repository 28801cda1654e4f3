/*
 * Starts the emote assigned to slot 6. When that slot holds a name other than "None" or empty, it
 * flags the entity's player variables as emoting, copies the slot name into EmoteUsed, stores the
 * current position and a cooldown of 5, closes any open container, then calls StartEmoteProcedure.
 * Each write is synced on its own, so all six fields are set before that call.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseEmote6Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both "None" and an empty string mean the slot is unassigned; in either case nothing
		// changes and no emote starts.
		if (!(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote6).equals("None")) && !(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote6).isEmpty())) {
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.UsingEmote = true;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.EmoteUsed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote6;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				// The X, Y and Z written here are the entity's position at the moment of this
				// call.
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
				_vars.EmoteCooldown = 5;
				_vars.syncPlayerVariables(entity);
			}
			// Only a Player has a container to close; any other entity skips this step but still
			// starts the emote.
			if (entity instanceof Player _player)
				_player.closeContainer();
			StartEmoteProcedure.execute(world, entity);
		}
	}
}

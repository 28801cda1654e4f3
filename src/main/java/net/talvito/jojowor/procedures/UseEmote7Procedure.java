/*
 * Uses the emote in slot 7. If Emote7 is neither "None" nor empty, it writes UsingEmote, EmoteUsed
 * (taken from Emote7), EmoteX/Y/Z from the entity's position and EmoteCooldown of 5 into the
 * player variables, syncing after each write. It then closes a player's open container and calls
 * StartEmoteProcedure, which runs only after those values are stored.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseEmote7Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// An unassigned slot, given as "None" or "", makes the call do nothing.
		if (!(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote7).equals("None")) && !(((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote7).isEmpty())) {
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				_vars.UsingEmote = true;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (entity.getData(JojoworModVariables.PLAYER_VARIABLES));
				// EmoteUsed takes the slot's name unchanged, so an emote started from this slot
				// keeps that name.
				_vars.EmoteUsed = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Emote7;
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
				_vars.EmoteCooldown = 5;
				_vars.syncPlayerVariables(entity);
			}
			// Non-player entities have no container here, so closing is limited to players.
			if (entity instanceof Player _player)
				_player.closeContainer();
			StartEmoteProcedure.execute(world, entity);
		}
	}
}

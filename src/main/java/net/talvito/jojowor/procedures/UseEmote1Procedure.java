/*
 * When the first emote slot holds an emote, this puts the player into emote mode. It sets
 * UsingEmote, copies the slot name into EmoteUsed, records the current position and sets
 * EmoteCooldown to 5.0. It then closes any open container and hands off to StartEmoteProcedure.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class UseEmote1Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both "None" and an empty string mark an unused slot, and either one ends the call with
		// nothing changed.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Emote1).equals("None") && !(entity.getData(JojoworModVariables.PLAYER_VARIABLES).Emote1).isEmpty()) {
			{
				boolean _setval = true;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).UsingEmote = _setval;
				// Each field is synced right after it is written, so one call sends six separate
				// updates.
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				String _setval = (entity.getData(JojoworModVariables.PLAYER_VARIABLES).Emote1);
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteUsed = _setval;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				// The coordinates are read before StartEmoteProcedure runs, so they hold the spot
				// where the emote began.
				double _setval = entity.getX();
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteX = _setval;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				double _setval = entity.getY();
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteY = _setval;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				double _setval = entity.getZ();
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteZ = _setval;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			{
				double _setval = 5.0;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteCooldown = _setval;
				entity.getData(JojoworModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			}
			// Only players have a container to close; other entities skip this step and still
			// start the emote.
			if (entity instanceof Player _player)
				_player.closeContainer();
			// This is called last so that it sees the emote name, position and cooldown already
			// set on the same player data.
			StartEmoteProcedure.execute(world, entity);
		}
	}
}

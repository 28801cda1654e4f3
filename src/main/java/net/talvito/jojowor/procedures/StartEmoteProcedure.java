package net.talvito.jojowor.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Plays the emote that UseEmote1..8Procedure stored in EmoteUsed as a looping player animation:
 * locally on the client, and sent to every player of the dimension from the server.
 */
public class StartEmoteProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (world.isClientSide()) {
				SetupAnimationsProcedure.setAnimationClientside((Player) entity, (entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteUsed), true);
			}
			if (!world.isClientSide()) {
				PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.JojoworModAnimationMessage((entity.getData(JojoworModVariables.PLAYER_VARIABLES).EmoteUsed), entity.getId(), true));
			}
		}
	}
}

/*
 * Spawns the stand that matches a player's stored stand name, after clearing any stand already
 * out. The player's data is read once for each of the nine known names, and the matching name's
 * summon procedure runs. The spectator check relies on getEntityGameType, which reads the game
 * mode from the server player or, on the client, from the connection's player list.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandSummoningPoolProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// When no game mode can be found, the helper returns null, which does not equal SPECTATOR,
		// so the summon still goes ahead.
		if (entity instanceof Player && !(getEntityGameType(entity) == GameType.SPECTATOR)) {
			// Desummoning runs before any summon, so a stand already out is removed first. A stand
			// name that matches none of the cases below therefore ends with no stand present.
			StandDesummoningProcedure.execute(world, entity);
			// Names are compared exactly and case-sensitively; each name can match only one case,
			// so at most one summon procedure runs.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Star Platinum")) {
				StarPlatinumSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("The World")) {
				TheWorldSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hierophant Green")) {
				HierophantGreenSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Silver Chariot")) {
				SilverChariotSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Hermit Purple")) {
				HermitPurpleSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Gold Experience")) {
				GoldExperienceSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("King Crimson")) {
				KingCrimsonSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Test")) {
				TestStandSummonProcedure.execute(world, x, y, z, entity);
			}
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand.equals("Demon Steppa")) {
				DemonSteppaSummonProcedure.execute(world, x, y, z, entity);
			}
		}
	}

	/**
	 * The server player's game mode is authoritative; on the client it is looked up by profile id
	 * in the connection's player info.
	 */
	private static GameType getEntityGameType(Entity entity) {
		if (entity instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.gameMode.getGameModeForPlayer();
		if (entity instanceof Player _player && _player.level().isClientSide()) {
			PlayerInfo playerInfo = Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId());
			if (playerInfo != null)
				return playerInfo.getGameMode();
		}
		// Non-player entities, and client players with no player info entry, reach this line and
		// get null.
		return null;
	}
}

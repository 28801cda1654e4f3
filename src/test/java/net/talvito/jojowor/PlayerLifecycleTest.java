/*
 * Plays login, mob kills, level-up and death as the booted player, checking the server-side
 * variables through vars and, where syncing matters, the client copy.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.monster.Zombie;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** Login, kill EXP, level up and death, played through the launcher. */
class PlayerLifecycleTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	@Test
	void firstLoginSetsUpThePlayerAndSyncsTheClient() {
		Main game = Main.boot("Joiner");
		assertTrue(vars(game).JoinedWorld);
		// First login sets JoinedWorld and gives MaxBlocks 5, and the flag is synced to the
		// client.
		assertEquals(5, vars(game).MaxBlocks);
		assertTrue(game.clientPlayer().getData(JojoworModVariables.PLAYER_VARIABLES).JoinedWorld);
	}

	@Test
	void killingAMobGivesExpAndEnoughExpLevelsUp() {
		Main game = Main.boot("Hunter");
		game.run("/summon minecraft:zombie 0 64 2");
		List<String> shown = List.of();
		// Attacks once every 10 ticks until no zombie is left within 4 blocks; shown keeps the
		// output of the last attack, the killing blow.
		while (!game.player().level().getEntitiesOfClass(Zombie.class, game.player().getBoundingBox().inflate(4)).isEmpty()) {
			game.run("tick 10");
			shown = game.run("attack");
		}
		assertEquals(10, vars(game).PlayerEXP);
		assertTrue(shown.contains("[Action bar] +10 EXP"), shown.toString());
		// 105 EXP at level 1 must become level 2 with 5 EXP left and 10 skill points, so the first
		// level-up costs 100 EXP: 105 − 100 = 5.
		vars(game).PlayerEXP = 105;
		game.run("tick");
		assertEquals(2, vars(game).PlayerLevel);
		assertEquals(5, vars(game).PlayerEXP);
		assertEquals(10, vars(game).PlayerSkillPoints);
		assertEquals(2, game.clientPlayer().getData(JojoworModVariables.PLAYER_VARIABLES).PlayerLevel);
	}

	@Test
	void variablesSurviveDeath() {
		Main game = Main.boot("Mortal");
		vars(game).PlayerStrength = 7;
		// /kill replaces the player object, so vars reads the respawned player, whose copy still
		// holds strength 7 and JoinedWorld.
		var before = game.player();
		game.run("/kill Mortal");
		game.run("tick");
		assertNotSame(before, game.player());
		assertEquals(7, vars(game).PlayerStrength);
		assertTrue(vars(game).JoinedWorld);
	}
}

/*
 * Types the mod's commands as the booted player and then reads the server-side player variables
 * through vars, plus the client copy where syncing matters. game.run returns the lines the game
 * showed, each tagged like "[Action bar] " or "[Chat] ". shows() matches those lines by prefix and
 * suffix, leaving the middle text free. asNonOp reruns a line at permission level 0 to check which
 * commands need operator rights.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** The mod's commands, typed as a player (operator level, as the launcher runs them). */
class CommandsTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	static boolean shows(List<String> shown, String start, String end) {
		// True when at least one line has both the given start and the given end; an empty list
		// never matches.
		return shown.stream().anyMatch(l -> l.startsWith(start) && l.endsWith(end));
	}

	/** Runs a line as the same player without operator rights and returns what the game shows. */
	static List<String> asNonOp(Main game, String line) {
		// withPermission(0) removes operator rights from the player's own command source, and
		// performPrefixedCommand accepts the leading slash.
		game.server().getCommands().performPrefixedCommand(game.player().createCommandSourceStack().withPermission(0), line);
		return Minecraft.getInstance().gui.drain();
	}

	@Test
	void setStandGivesAFreshStandAndKeepsThePlayerLevel() {
		Main game = Main.boot("StandTaker");
		// These values are set before the change to show which ones survive it: PlayerLevel 7 is
		// kept, while StandPotential 30 drops to 0.
		vars(game).PlayerLevel = 7;
		vars(game).StandPotential = 30;
		List<String> shown = game.run("/stand set StandTaker the_world");
		assertEquals("The World", vars(game).PlayerStand);
		assertEquals(1, vars(game).StandLevel);
		assertEquals(5, vars(game).StandSkillPoints);
		assertEquals(7, vars(game).PlayerLevel);
		assertEquals(0, vars(game).StandPotential);
		assertTrue(shows(shown, "[Action bar] ", " The World"), shown.toString());
		// The client copy must hold the new stand too, so the command syncs its change.
		assertEquals("The World", game.clientPlayer().getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand);
	}

	@Test
	void standProgressionLevelExpMaxAndReset() {
		Main game = Main.boot("StandGrinder");
		game.run("/stand set StandGrinder hierophant_green");
		game.run("/stand level set StandGrinder 10");
		// At stand level 10, StandMaxEXP is 325; adding 40 EXP stays under it and is kept whole.
		assertEquals(325, vars(game).StandMaxEXP);
		game.run("/stand exp add StandGrinder 40");
		assertEquals(40, vars(game).StandEXP);
		game.run("/stand max StandGrinder");
		// /stand max takes Hierophant Green to level 999 and power 60; /stand reset brings them
		// back to 1 and 0.
		assertEquals(999, vars(game).StandLevel);
		assertEquals(60, vars(game).StandPower);
		game.run("/stand reset StandGrinder");
		assertEquals(1, vars(game).StandLevel);
		assertEquals(0, vars(game).StandPower);
	}

	@Test
	void statSetAndAddKeepTheStandCap() {
		Main game = Main.boot("StatTrainer");
		game.run("/stand set StatTrainer hierophant_green");
		game.run("/stat set power StatTrainer 10");
		assertEquals(10, vars(game).StandPower);
		List<String> shown = game.run("/stat add power StatTrainer 50");
		// 10 + 50 = 60, the same power /stand max gives this stand, so the add lands exactly on
		// the cap; the action bar ends with the new total.
		assertEquals(60, vars(game).StandPower);
		assertTrue(shows(shown, "[Action bar] ", " 60"), shown.toString());
		game.run("/stat add vitality StatTrainer 20");
		// Vitality is a player stat, so 20 added to 0 gives 20 whatever the stand.
		assertEquals(20, vars(game).PlayerVitality);
	}

	@Test
	void playerProgressionAddMaxAndReset() {
		Main game = Main.boot("PlayerGrinder");
		game.run("/player exp add PlayerGrinder 30");
		assertEquals(30, vars(game).PlayerEXP);
		game.run("/player max PlayerGrinder");
		assertEquals(999, vars(game).PlayerLevel);
		assertEquals(100, vars(game).PlayerStrength);
		vars(game).Ability1a = "Heavy Attack";
		game.run("/player reset PlayerGrinder");
		assertEquals(1, vars(game).PlayerLevel);
		assertEquals(0, vars(game).PlayerStrength);
		// A player reset also clears ability slots back to "None", not just levels and stats.
		assertEquals("None", vars(game).Ability1a);
	}

	@Test
	void specSetPathAndMastery() {
		Main game = Main.boot("SpecSeeker");
		game.run("/spec set SpecSeeker vampirism");
		assertEquals("Vampirism", vars(game).PlayerSpecilization);
		assertEquals("Vampire", vars(game).PlayerSpecPath);
		game.run("/spec path SpecSeeker wind");
		assertEquals("Wind", vars(game).PlayerSpecPath);
		game.run("/spec mastery add SpecSeeker 120");
		// Adding 120 mastery to 0 is held at 100.
		assertEquals(100, vars(game).PlayerSpecMastery);
	}

	@Test
	void noCooldownSwitch() {
		Main game = Main.boot("Hasty");
		game.run("/nocooldown Hasty true");
		assertTrue(vars(game).NoCooldowns);
	}

	@Test
	void malformedLinesChangeNothing() {
		Main game = Main.boot("Typist");
		vars(game).StandLevel = 3;
		// An unknown stand id is rejected and PlayerStand keeps its initial "None". The two
		// malformed level lines that follow leave the preset 3 unchanged.
		game.run("/stand set Typist the_wrld");
		assertEquals("None", vars(game).PlayerStand);
		game.run("/stand level set Typist ten");
		game.run("/stand level set Typist");
		assertEquals(3, vars(game).StandLevel);
		// A target that matches no one yields exactly one chat line and changes nothing.
		assertEquals(List.of("[Chat] No entity was found"), game.run("/stand level set Nobody 10"));
	}

	@Test
	void selfCommandsNeedNoOperatorButAdminCommandsDo() {
		Main game = Main.boot("ExampleSupporter");
		// Without operator rights /stand set is refused, while /switchmode and /supporter act on
		// the caller. Switching to wheel mode leaves slot 1 selected.
		asNonOp(game, "/stand set ExampleSupporter the_world");
		assertEquals("None", vars(game).PlayerStand);
		asNonOp(game, "/switchmode wheel");
		assertEquals("Wheel", vars(game).SwitchMode);
		assertEquals(1, vars(game).AbilitySlotSelected);
		asNonOp(game, "/supporter Demon Steppa");
		assertEquals("Demon Steppa", vars(game).PlayerStand);
	}
}

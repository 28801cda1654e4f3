/*
 * Drives the mod's menus through text commands to the game harness. Each test sets player
 * variables, syncs them, opens a page with a key and clicks buttons by their label. It then checks
 * the variables, the chat or action-bar lines, or the text dump of the screen. vars reads the
 * server player's attached variables, start runs set-up, then sync, then the opening lines in that
 * order, and screen joins the dump into one string for prefix and substring checks.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.main.Main;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** Main menu pages, wheels, settings and HUD, played with the launcher's screen and click. */
class ScreensTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	/** Sets variables on the server, syncs them and plays the lines that open a page. */
	static Main start(String name, Consumer<JojoworModVariables.PlayerVariables> setup, String... lines) {
		Main game = Main.boot(name);
		setup.accept(vars(game));
		// Syncing comes before any line runs, so the client player's copy, read through
		// clientPlayer in the vitality test, already matches when a page opens.
		vars(game).syncPlayerVariables(game.player());
		for (String line : lines)
			game.run(line);
		return game;
	}

	static String screen(Main game) {
		return String.join("\n", game.run("screen"));
	}

	@Test
	void theStatsPageShowsTheValuesAndItsTabsOpenTheOtherPages() {
		Main game = start("Tabber", v -> v.PlayerStrength = 37, "key menu");
		String page = screen(game);
		assertTrue(page.startsWith("Screen: MainScreenPlayerStats") && page.contains("text: Tabber") && page.contains("text: 37"), page);
		game.run("click Stand");
		assertTrue(screen(game).startsWith("Screen: MainScreenStandStats"));
		game.run("click Stand Skins");
		assertTrue(screen(game).startsWith("Screen: MainScreenStandSkins"));
		game.run("click Settings");
		assertTrue(screen(game).startsWith("Screen: SettingsMenu"));
	}

	@Test
	void aPlusButtonSpendsAPointOnItsStat() {
		Main game = start("Spender", v -> v.PlayerSkillPoints = 5, "key menu");
		double before = vars(game).PlayerVitality;
		// One click must raise the server value by one, spend exactly one point (5 to 4) and reach
		// the client copy as well.
		game.run("click Add to Vitality");
		assertEquals(before + 1, vars(game).PlayerVitality);
		assertEquals(4, vars(game).PlayerSkillPoints);
		assertEquals(before + 1, game.clientPlayer().getData(JojoworModVariables.PLAYER_VARIABLES).PlayerVitality);
	}

	@Test
	void aStandSkillIsLearnedForItsCostAndThenEquipped() {
		Main game = start("Learner", v -> {
			v.PlayerStand = "Star Platinum";
			v.StandPotential = 10;
			v.StandSkillPoints = 1;
		}, "key menu", "click Stand", "click Stand Skills");
		// Inhale is refused: the action bar reports Potential 20 and Skill Points 3 for it, while
		// the player has 10 and 1.
		List<String> refused = game.run("click Inhale");
		assertTrue(refused.contains("[Action bar] Potential: 20, Skill Points: 3"), refused.toString());
		game.run("click Star Finger");
		// Learned skills are kept in one string, each name followed by ", ", so the check looks
		// for the name with that suffix.
		assertTrue(vars(game).StandSkills.contains("Star Finger, "));
		assertEquals(0, vars(game).StandSkillPoints);
		// The slot click places the skill just learned in the first ability slot.
		game.run("click Slot 1");
		assertEquals("Star Finger", vars(game).Ability1a);
	}

	@Test
	void aSettingsButtonFlipsItsSetting() {
		Main game = start("Tuner", v -> v.VoiceLines = false, "key menu", "click Settings");
		game.run("click Voice Lines");
		assertTrue(vars(game).VoiceLines);
		// The settings page shows the flipped value as text ending in ": True".
		assertTrue(screen(game).contains(": True"));
	}

	@Test
	void theAbilityWheelSelectsASlotAndCloses() {
		Main game = start("Wheeler", v -> {
		}, "key ability_wheel");
		game.run("click Ability 3");
		// The wheel stores the chosen slot number and closes itself, so the dump reports no open
		// screen.
		assertEquals(3, vars(game).AbilitySlotSelected);
		assertTrue(screen(game).startsWith("No screen is open"));
	}

	@Test
	void anEmotePutOnTheWheelStartsFromTheWheel() {
		Main game = start("Dancer", v -> v.UnlockedEmotes = "Jonathan, ", "key menu", "click Emotes");
		// Picks the unlocked emote, then puts it in wheel slot 1; the emote wheel opened later
		// offers it by the same label.
		game.run("click Jonathan");
		game.run("click Wheel slot 1");
		assertEquals("Jonathan", vars(game).Emote1);
		game.run("close");
		game.run("key emote_wheel");
		game.run("click Jonathan");
		assertTrue(vars(game).UsingEmote);
		assertEquals("Jonathan", vars(game).EmoteUsed);
	}

	@Test
	void theHudShowsTheAbilityOfEachSlot() {
		Main game = start("Hudson", v -> v.Ability2a = "Leap");
		// A filled second slot shows up as one draw from the shared abilities sheet, matched by
		// its exact screen position and source offset.
		assertTrue(screen(game).contains("HUD image: jojowor:textures/screens/abilities.png at (33, 210) from (80, 0)"));
	}

	@Test
	void aBaseSkillIsLearnedForItsIntelligenceAndAPointThenSlotted() {
		Main game = start("Student", v -> v.PlayerIntelligence = 5, "key menu", "click Player Skills");
		// Uppercut is refused with Intelligence 10 and Skill Points 1 shown, and BaseSkills stays
		// empty.
		List<String> refused = game.run("click Uppercut");
		assertTrue(refused.contains("[Action bar] Intelligence: 10, Skill Points: 1"), refused.toString());
		assertEquals("", vars(game).BaseSkills);
		game.run("click Barrage");
		// Barrage is stored in the same name-and-comma form, and the point count drops to 4.
		assertEquals("Barrage, ", vars(game).BaseSkills);
		assertEquals(4, vars(game).PlayerSkillPoints);
		game.run("click Slot 1");
		assertEquals("Barrage", vars(game).Ability1a);
	}
}

package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.procedures.OpenMenuAbilityWheelProcedure;
import net.talvito.jojowor.procedures.OpenMenuEmoteWheelProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerEmotesProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerSkillsProcedure;
import net.talvito.jojowor.procedures.OpenMenuPlayerStatsProcedure;
import net.talvito.jojowor.procedures.OpenMenuSettingsProcedure;
import net.talvito.jojowor.procedures.OpenMenuStandSkillsProcedure;
import org.junit.jupiter.api.Test;

/** Main menu pages, wheels, settings and HUD, played with the launcher's screen and click. */
class ScreensTest {
	interface Opener {
		void execute(net.minecraft.world.level.LevelAccessor world, double x, double y, double z, net.minecraft.world.entity.Entity entity);
	}

	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	/** Sets variables on the server, syncs them and opens a page (if any) with its open procedure. */
	static Main start(String name, Consumer<JojoworModVariables.PlayerVariables> setup, Opener page) {
		Main game = Main.boot(name);
		setup.accept(vars(game));
		ServerPlayer p = game.player();
		vars(game).syncPlayerVariables(p);
		if (page != null)
			page.execute(p.level(), p.getX(), p.getY(), p.getZ(), p);
		return game;
	}

	static String screen(Main game) {
		return String.join("\n", game.run("screen"));
	}

	@Test
	void theStatsPageShowsTheValuesAndItsTabsOpenTheOtherPages() {
		Main game = start("Tabber", v -> v.PlayerStrength = 37, OpenMenuPlayerStatsProcedure::execute);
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
		Main game = start("Spender", v -> v.PlayerSkillPoints = 5, OpenMenuPlayerStatsProcedure::execute);
		double before = vars(game).PlayerVitality;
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
		}, OpenMenuStandSkillsProcedure::execute);
		List<String> refused = game.run("click Inhale");
		assertTrue(refused.contains("[Action bar] Potential: 20, Skill Points: 3"), refused.toString());
		game.run("click Star Finger");
		assertTrue(vars(game).StandSkills.contains("Star Finger, "));
		assertEquals(0, vars(game).StandSkillPoints);
		game.run("click Slot 1");
		assertEquals("Star Finger", vars(game).Ability1a);
	}

	@Test
	void aSettingsButtonFlipsItsSetting() {
		Main game = start("Tuner", v -> v.VoiceLines = false, OpenMenuSettingsProcedure::execute);
		game.run("click Voice Lines");
		assertTrue(vars(game).VoiceLines);
		assertTrue(screen(game).contains(": True"));
	}

	@Test
	void theAbilityWheelSelectsASlotAndCloses() {
		Main game = start("Wheeler", v -> {
		}, OpenMenuAbilityWheelProcedure::execute);
		game.run("click Ability 3");
		assertEquals(3, vars(game).AbilitySlotSelected);
		assertTrue(screen(game).startsWith("No screen is open"));
	}

	@Test
	void anEmotePutOnTheWheelStartsFromTheWheel() {
		Main game = start("Dancer", v -> v.UnlockedEmotes = "Jonathan, ", OpenMenuPlayerEmotesProcedure::execute);
		game.run("click Jonathan");
		game.run("click Wheel slot 1");
		assertEquals("Jonathan", vars(game).Emote1);
		ServerPlayer p = game.player();
		OpenMenuEmoteWheelProcedure.execute(p.level(), p.getX(), p.getY(), p.getZ(), p);
		game.run("click Jonathan");
		assertTrue(vars(game).UsingEmote);
		assertEquals("Jonathan", vars(game).EmoteUsed);
	}

	@Test
	void theHudShowsTheAbilityOfEachSlot() {
		Main game = start("Hudson", v -> v.Ability2a = "Leap", null);
		assertTrue(screen(game).contains("HUD image: jojowor:textures/screens/abilities.png at (33, 210) from (80, 0)"));
	}

	@Test
	void aBaseSkillIsLearnedForItsIntelligenceAndAPointThenSlotted() {
		Main game = start("Student", v -> v.PlayerIntelligence = 5, OpenMenuPlayerSkillsProcedure::execute);
		List<String> refused = game.run("click Uppercut");
		assertTrue(refused.contains("[Action bar] Intelligence: 10, Skill Points: 1"), refused.toString());
		assertEquals("", vars(game).BaseSkills);
		game.run("click Barrage");
		assertEquals("Barrage, ", vars(game).BaseSkills);
		assertEquals(4, vars(game).PlayerSkillPoints);
		game.run("click Slot 1");
		assertEquals("Barrage", vars(game).Ability1a);
	}
}

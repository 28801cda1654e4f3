/*
 * Presses the mod's key bindings through the launcher, using "key" for a tap and
 * "hold-key"/"release-key" for held keys. It checks that the server-side variables, entities and
 * open menus change accordingly. vars reads the server copy, and the client copy is checked where
 * syncing matters.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.monster.Zombie;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.world.inventory.AbilityWheelMenu;
import net.talvito.jojowor.world.inventory.EmoteWheelMenu;
import net.talvito.jojowor.world.inventory.MainScreenPlayerStatsMenu;
import org.junit.jupiter.api.Test;

/** The mod's keys, pressed through the launcher, reach their procedures on the server. */
class KeysTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	@Test
	void changeBarKeySwitchesTheAbilityBar() {
		Main game = Main.boot("BarSwitcher");
		game.run("key change_bar");
		// One press moves the bar from 1 to 2, and the client copy follows. A second press, named
		// by its full key id, wraps back to 1.
		assertEquals(2, vars(game).AbilityBar);
		assertEquals(2, game.clientPlayer().getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar);
		game.run("key key.jojowor.change_bar");
		assertEquals(1, vars(game).AbilityBar);
	}

	@Test
	void abilityKeyFiresItsSlotWhileHeldAndCoolsDownOnRelease() {
		Main game = Main.boot("Barrager");
		game.run("/stand set Barrager star_platinum");
		game.run("key summon_stand");
		game.run("/summon minecraft:zombie 0 64 2");
		Zombie zombie = game.player().level().getEntitiesOfClass(Zombie.class, game.player().getBoundingBox().inflate(3)).get(0);
		vars(game).Ability1a = "Barrage";
		// Holding ability_1 sets AbilityKey1 and puts the slot's ability into AbilityHeld. Over 20
		// held ticks the zombie must lose at least 4 health, and release must clear both and start
		// the slot's cooldown.
		game.run("hold-key ability_1");
		assertTrue(vars(game).AbilityKey1);
		assertEquals("Barrage", vars(game).AbilityHeld);
		game.run("tick 20");
		assertTrue(zombie.getHealth() <= zombie.getMaxHealth() - 4, "two strikes in 20 ticks");
		game.run("release-key ability_1");
		assertFalse(vars(game).AbilityKey1);
		assertEquals("", vars(game).AbilityHeld);
		assertTrue(vars(game).Cooldown1a > 0);
	}

	@Test
	void abilityKeyThreeFiresSlotThreeAndKeyTwoSlotSevenOnBarTwo() {
		Main game = Main.boot("Striker");
		// The zombie spawns at the command's default spot and is then moved to 0 64 2 so it is in
		// reach.
		game.run("/summon minecraft:zombie");
		Zombie zombie = game.player().level().getEntitiesOfClass(Zombie.class, game.player().getBoundingBox().inflate(2)).get(0);
		zombie.setPos(0, 64, 2);
		float health = zombie.getHealth();
		vars(game).Ability3a = "Heavy Attack";
		// ability_3 fires Ability3a on bar 1. After change_bar, ability_2 fires Ability2b, which
		// the test name calls slot seven, and its Uppercut must send the zombie upward.
		game.run("key ability_3");
		assertTrue(zombie.getHealth() < health);
		assertTrue(vars(game).Cooldown3a > 0);
		vars(game).Ability2b = "Uppercut";
		vars(game).InputDelay = 0;
		game.run("key change_bar");
		game.run("key ability_2");
		assertTrue(zombie.getDeltaMovement().y > 0);
	}

	@Test
	void summonKeySummonsAndUnsummonsTheStand() {
		Main game = Main.boot("Summoner");
		// Without a stand the key only shows a message and summons nothing.
		assertTrue(game.run("key summon_stand").contains("[Action bar] You have no stand"));
		game.run("/stand set Summoner star_platinum");
		game.run("key summon_stand");
		assertTrue(vars(game).StandSummoned);
		assertEquals("Purple", vars(game).AuraColor);
		// The summoned stand reports the player as owner, and its DATA_Owner field holds the
		// player's UUID string.
		StarPlatinumEntity stand = game.player().level().getEntitiesOfClass(StarPlatinumEntity.class, game.player().getBoundingBox().inflate(5)).get(0);
		assertTrue(stand.isOwnedBy(game.player()));
		assertEquals(game.player().getStringUUID(), stand.getEntityData().get(StarPlatinumEntity.DATA_Owner));
		// A second press unsummons: after 3 ticks the stand still exists but is fading (alpha
		// below 1), and by 13 ticks in total it is removed.
		game.run("key summon_stand");
		assertFalse(vars(game).StandSummoned);
		game.run("tick 3");
		assertTrue(stand.isAlive() && stand.getFadeAlpha() < 1);
		game.run("tick 10");
		assertTrue(stand.isRemoved());
	}

	@Test
	void halfSummonKeyTogglesHalfSummon() {
		Main game = Main.boot("HalfSummoner");
		List<String> shown = game.run("key half_summon");
		assertTrue(vars(game).HalfSummon);
		assertTrue(shown.contains("[Action bar] Half summon on"), shown.toString());
	}

	@Test
	void blockKeyBlocksWhileHeld() {
		Main game = Main.boot("Blocker");
		// Block is set only while the key is held; releasing it empties BlockingState.
		game.run("hold-key block");
		assertEquals("Block", vars(game).BlockingState);
		game.run("release-key block");
		assertEquals("", vars(game).BlockingState);
	}

	@Test
	void cycleKeyStepsTheSelectedSlotInCycleMode() {
		Main game = Main.boot("Cycler");
		// In cycle mode one press steps the selected slot from 1 to 2.
		game.run("/switchmode cycle");
		game.run("key cycle_ability");
		assertEquals(2, vars(game).AbilitySlotSelected);
	}

	@Test
	void menuKeysOpenTheirMenus() {
		Main game = Main.boot("Opener");
		game.run("key menu");
		assertInstanceOf(MainScreenPlayerStatsMenu.class, game.clientPlayer().containerMenu);
		// The server container is closed between presses so each key has to open its own menu,
		// which is checked on the client player.
		game.player().closeContainer();
		game.run("key ability_wheel");
		assertInstanceOf(AbilityWheelMenu.class, game.clientPlayer().containerMenu);
		game.player().closeContainer();
		game.run("key emote_wheel");
		assertInstanceOf(EmoteWheelMenu.class, game.clientPlayer().containerMenu);
	}

	@Test
	void guardBreaksAtItsMaximumAndBlockingCoolsDown() {
		Main game = Main.boot("Guard");
		// Blocking while sneaking acts as a guard. Four hits of 1, spaced 10 ticks apart, read
		// "Guarding - 4/5", and the fifth breaks the guard and empties BlockingState. A block tap
		// is then refused on cooldown, and after 80 ticks, with sneak still held, holding block
		// gives "Guard".
		game.run("hold-key sneak");
		game.run("hold-key block");
		for (int i = 0; i < 4; i++) {
			game.run("/damage @s 1");
			game.run("tick 10");
		}
		assertTrue(game.run("tick").contains("[Action bar] Guarding - 4/5"));
		game.run("/damage @s 1");
		assertEquals("", vars(game).BlockingState);
		game.run("release-key block");
		assertTrue(game.run("key block").contains("[Action bar] Blocking on cooldown"));
		game.run("tick 80");
		game.run("hold-key block");
		assertEquals("Guard", vars(game).BlockingState);
		game.run("release-key block");
	}
}

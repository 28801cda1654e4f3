package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.procedures.BlockingKeyProcedure;
import net.talvito.jojowor.procedures.SummonStandKeyProcedure;
import org.junit.jupiter.api.Test;

/** Stands: summoning, cleanup, blocking, half-stand punches and the time-stop freeze, driven as a player. */
class StandsTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	/** What the summon key message runs on the server. */
	static void summonKey(Main game) {
		ServerPlayer p = game.player();
		SummonStandKeyProcedure.execute(p.level(), p.getX(), p.getY(), p.getZ(), p);
	}

	static <T extends LivingEntity> List<T> around(Main game, Class<T> type) {
		return game.player().level().getEntitiesOfClass(type, game.player().getBoundingBox().inflate(5), e -> true);
	}

	@Test
	void summonKeyBringsAnOwnedStandAndUnsummonFadesItOut() {
		Main game = Main.boot("StandSummoner");
		game.run("/stand set StandSummoner star_platinum");
		summonKey(game);
		game.run("tick");
		List<StarPlatinumEntity> stands = around(game, StarPlatinumEntity.class);
		assertEquals(1, stands.size());
		StarPlatinumEntity stand = stands.get(0);
		assertTrue(stand.isOwnedBy(game.player()));
		assertEquals(game.player().getStringUUID(), stand.getEntityData().get(StarPlatinumEntity.DATA_Owner));
		assertTrue(vars(game).StandSummoned);
		assertEquals("Purple", vars(game).AuraColor);
		summonKey(game);
		assertFalse(vars(game).StandSummoned);
		game.run("tick 3");
		assertTrue(stand.isAlive() && stand.getFadeAlpha() < 1);
		game.run("tick 10");
		assertTrue(around(game, StarPlatinumEntity.class).isEmpty());
	}

	@Test
	void loggingOutTakesTheStandAway() {
		Main game = Main.boot("StandLeaver");
		game.run("/stand set StandLeaver star_platinum");
		summonKey(game);
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		game.quit();
		assertTrue(stand.isRemoved());
	}

	@Test
	void blockingWithTheStandOutPutsItInTheBlockingPose() {
		Main game = Main.boot("StandBlocker");
		game.run("/stand set StandBlocker star_platinum");
		summonKey(game);
		ServerPlayer p = game.player();
		BlockingKeyProcedure.execute(p.level(), p.getX(), p.getY(), p.getZ(), p);
		List<String> shown = game.run("tick 2");
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		assertEquals("blocking", stand.animationprocedure);
		assertTrue(stand.getEntityData().get(StarPlatinumEntity.DATA_Forward));
		assertTrue(shown.stream().anyMatch(l -> l.startsWith("[Action bar]")), shown.toString());
		assertEquals("Block", vars(game).BlockingState);
	}

	@Test
	void meleeHitWithHalfSummonOnBringsAPunchingHalfStand() {
		Main game = Main.boot("StandPuncher");
		game.run("/stand set StandPuncher king_crimson");
		vars(game).HalfSummon = true;
		vars(game).CombatStep = 1;
		game.run("/summon minecraft:zombie 0 64 1");
		Zombie zombie = around(game, Zombie.class).get(0);
		game.run("attack");
		List<KingCrimsonHalfEntity> halves = around(game, KingCrimsonHalfEntity.class);
		assertEquals(1, halves.size());
		assertTrue(halves.get(0).isOwnedBy(game.player()));
		assertTrue(vars(game).StandHalfSummoned);
		float before = zombie.getHealth();
		game.run("tick 6");
		assertEquals("punch_right", halves.get(0).animationprocedure);
		assertTrue(zombie.getHealth() < before);
	}

	@Test
	void timeStopHoldsTheDamageUntilTimeResumes() {
		Main game = Main.boot("StandStopper");
		game.run("/summon minecraft:zombie 0 64 1");
		Zombie zombie = around(game, Zombie.class).get(0);
		JojoworModVariables.MapVariables map = JojoworModVariables.MapVariables.get(game.player().level());
		map.TimeStopGlobal = true;
		map.TimeStopGlobalOrigin = "StandStopper";
		game.run("tick");
		assertTrue(zombie.getPersistentData().getBoolean("TimeFrozen"));
		float before = zombie.getHealth();
		game.run("attack");
		assertEquals(before, zombie.getHealth());
		map.TimeStopGlobal = false;
		game.run("tick");
		assertTrue(zombie.getHealth() < before);
	}

	@Test
	void aTickingStandTakesNoRepeatedHit() {
		Main game = Main.boot("StandBoxer");
		game.run("/summon jojowor:star_platinum 0 64 2");
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		game.run("attack");
		float health = stand.getHealth();
		game.run("tick 15");
		game.run("attack");
		assertTrue(health < stand.getMaxHealth());
		assertEquals(health, stand.getHealth());
	}

	@Test
	void inhalePutsOutTheFireInFrontOnBothSides() {
		Main game = Main.boot("StandInhaler");
		game.run("/stand set StandInhaler star_platinum");
		vars(game).Ability1a = "Inhale";
		vars(game).syncPlayerVariables(game.player());
		game.run("key summon_stand");
		BlockPos front = new BlockPos(0, 65, 2);
		game.run("/setblock 0 65 2 minecraft:fire");
		assertFalse(Minecraft.getInstance().level.getBlockState(front).isAir());
		game.run("hold-key ability_1");
		game.run("tick");
		game.run("release-key ability_1");
		assertTrue(Minecraft.getInstance().level.getBlockState(front).isAir());
	}

	@Test
	void mobsTurnFromAPilotingPlayerToTheirClone() {
		Main game = Main.boot("Pilot");
		vars(game).StandPiloting = true;
		game.run("/summon jojowor:player_clone 2 64 0");
		game.run("/summon minecraft:zombie 4 64 0");
		PlayerCloneEntity clone = around(game, PlayerCloneEntity.class).get(0);
		clone.getEntityData().set(PlayerCloneEntity.DATA_CopyUUID, game.player().getStringUUID());
		Zombie zombie = around(game, Zombie.class).get(0);
		zombie.setTarget(game.player());
		assertEquals(clone, zombie.getTarget());
	}
}

/*
 * Plays stand mechanics through the game harness as a booted player. The stand is assigned with
 * /stand set and then summoned or used through key presses. Results are read from nearby entities,
 * player and map variables, block states, and the lines a run returns. Time stop is driven by
 * writing the map-wide TimeStopGlobal flag and its origin name straight into MapVariables and
 * ticking, so freezes, held damage and delayed explosions are checked across the tick where the
 * flag changes.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** Stands: summoning, cleanup, blocking, half-stand punches and the time-stop freeze, driven as a player. */
class StandsTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	static <T extends LivingEntity> List<T> around(Main game, Class<T> type) {
		// The filter accepts every entity, so the result holds all entities of the type within 5
		// blocks of the player's box; tests take get(0) and expect only the one they summoned.
		return game.player().level().getEntitiesOfClass(type, game.player().getBoundingBox().inflate(5), e -> true);
	}

	@Test
	void loggingOutTakesTheStandAway() {
		Main game = Main.boot("StandLeaver");
		game.run("/stand set StandLeaver star_platinum");
		game.run("key summon_stand");
		// The stand is held by reference before quitting, so its removed state can still be read
		// after the player is gone.
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		game.quit();
		assertTrue(stand.isRemoved());
	}

	@Test
	void blockingWithTheStandOutPutsItInTheBlockingPose() {
		Main game = Main.boot("StandBlocker");
		game.run("/stand set StandBlocker star_platinum");
		game.run("key summon_stand");
		game.run("hold-key block");
		// Two ticks with block held must set the stand's blocking animation, its synched forward
		// flag, some action-bar line and the player's BlockingState.
		List<String> shown = game.run("tick 2");
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		assertEquals("blocking", stand.animationprocedure);
		assertTrue(stand.getEntityData().get(StarPlatinumEntity.DATA_Forward));
		assertTrue(shown.stream().anyMatch(l -> l.startsWith("[Action bar]")), shown.toString());
		assertEquals("Block", vars(game).BlockingState);
		game.run("release-key block");
	}

	@Test
	void meleeHitWithHalfSummonOnBringsAPunchingHalfStand() {
		Main game = Main.boot("StandPuncher");
		game.run("/stand set StandPuncher king_crimson");
		// Set straight on the player's variables, with no sync, before the zombie is summoned and
		// attacked.
		vars(game).HalfSummon = true;
		game.run("/summon minecraft:zombie 0 64 1");
		Zombie zombie = around(game, Zombie.class).get(0);
		game.run("attack");
		// The first attack must bring exactly one half stand, owned by this player.
		List<KingCrimsonHalfEntity> halves = around(game, KingCrimsonHalfEntity.class);
		assertEquals(1, halves.size());
		assertTrue(halves.get(0).isOwnedBy(game.player()));
		assertTrue(vars(game).StandHalfSummoned);
		float before = zombie.getHealth();
		game.run("tick 6");
		// Six ticks after the attack the half stand plays punch_right and has hurt the zombie;
		// after 20 more ticks, the next attack plays punch_left.
		assertEquals("punch_right", halves.get(0).animationprocedure);
		assertTrue(zombie.getHealth() < before);
		game.run("tick 20");
		game.run("attack");
		game.run("tick 6");
		assertEquals("punch_left", halves.get(0).animationprocedure);
	}

	@Test
	void timeStopHoldsTheDamageUntilTimeResumes() {
		Main game = Main.boot("StandStopper");
		game.run("/summon minecraft:zombie 0 64 1");
		Zombie zombie = around(game, Zombie.class).get(0);
		JojoworModVariables.MapVariables map = JojoworModVariables.MapVariables.get(game.player().level());
		// The stop is started by writing the map variables directly; one tick later the zombie
		// carries the TimeFrozen persistent tag.
		map.TimeStopGlobal = true;
		map.TimeStopGlobalOrigin = "StandStopper";
		game.run("tick");
		assertTrue(zombie.getPersistentData().getBoolean("TimeFrozen"));
		float before = zombie.getHealth();
		game.run("attack");
		// The attack during the stop leaves health unchanged, and the tick after the flag is
		// cleared applies the held damage.
		assertEquals(before, zombie.getHealth());
		map.TimeStopGlobal = false;
		game.run("tick");
		assertTrue(zombie.getHealth() < before);
	}

	@Test
	void aMobAllowedToMoveInStoppedTimeIsNotFrozen() {
		Main game = Main.boot("StandFreer");
		game.run("/summon minecraft:zombie 0 64 2");
		// The effect goes to every entity (@e), the player included; with it the tick prints
		// nothing and the zombie gets no TimeFrozen tag.
		game.run("/effect give @e jojowor:timestop_movement 30");
		JojoworModVariables.MapVariables map = JojoworModVariables.MapVariables.get(game.player().level());
		map.TimeStopGlobal = true;
		map.TimeStopGlobalOrigin = "StandFreer";
		assertEquals(List.of(), game.run("tick"));
		assertFalse(around(game, Zombie.class).get(0).getPersistentData().getBoolean("TimeFrozen"));
	}

	@Test
	void aCreeperIgnitedBeforeTheTimeStopWaitsForTimeToResume() {
		Main game = Main.boot("CreeperStopper");
		game.run("/summon minecraft:creeper 0 64 4");
		Creeper creeper = around(game, Creeper.class).get(0);
		// Ignites the creeper by saving its NBT, setting ignited and loading it back, so the fuse
		// is running before the stop begins.
		CompoundTag lit = creeper.saveWithoutId(new CompoundTag());
		lit.putBoolean("ignited", true);
		creeper.load(lit);
		JojoworModVariables.MapVariables map = JojoworModVariables.MapVariables.get(game.player().level());
		map.TimeStopGlobal = true;
		map.TimeStopGlobalOrigin = "CreeperStopper";
		// Forty ticks exceeds a vanilla creeper's default 30-tick fuse, so it would have exploded
		// had time run.
		game.run("tick 40");
		assertTrue(creeper.isAlive());
		map.TimeStopGlobal = false;
		game.run("tick");
		// Once the flag clears, the creeper is still ignited, so its ignition outlasts the stop.
		assertTrue(creeper.isIgnited());
	}

	@Test
	void anOwnerlessHalfStandFadesAwayWhenItsTimeRunsOut() {
		Main game = Main.boot("Bystander");
		game.run("/summon jojowor:star_platinum_half 0 64 2");
		// An unowned half stand, summoned by command, must be gone from the 5-block search after
		// 115 ticks.
		game.run("tick 115");
		assertTrue(around(game, StarPlatinumHalfEntity.class).isEmpty());
	}

	@Test
	void aTickingStandTakesNoRepeatedHit() {
		Main game = Main.boot("StandBoxer");
		game.run("/summon jojowor:star_platinum 0 64 2");
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		game.run("attack");
		float health = stand.getHealth();
		// The first hit lands, and a second hit 15 ticks later must leave health exactly where the
		// first one put it.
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
		// Reads the client level both times, so the fire's removal must reach the client too.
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
		// The clone is tied to the player only by its synched CopyUUID string; after one tick, the
		// zombie 4 blocks out must target that clone.
		clone.getEntityData().set(PlayerCloneEntity.DATA_CopyUUID, game.player().getStringUUID());
		Zombie zombie = around(game, Zombie.class).get(0);
		game.run("tick");
		assertEquals(clone, zombie.getTarget());
	}

	@Test
	void damageTakenChargesGreatestHigh() {
		Main game = Main.boot("HighCharger");
		game.run("/stand set HighCharger the_world");
		vars(game).StandSkills = "Greatest High, ";
		vars(game).Ability1a = "Greatest High";
		// Six 19-point hits request 114 damage, yet the counter must read exactly 100. The 11-tick
		// gap outlasts vanilla's 10-tick hurt cooldown, so each hit counts in full.
		for (int i = 0; i < 6; i++) {
			game.run("/damage @s 19");
			game.run("tick 11");
		}
		assertEquals(100, vars(game).DamageTaken);
		game.run("key summon_stand");
		game.run("key ability_1");
		// With the charge at 100, the ability grants GREATEST_HIGH, and the next damage resets
		// DamageTaken to 0.
		assertTrue(game.player().hasEffect(JojoworModMobEffects.GREATEST_HIGH));
		game.run("/damage @s 5");
		assertEquals(0, vars(game).DamageTaken);
	}

	@Test
	void aSummonedStandKeepsItsOffsetTurnedWithItsOwner() {
		Main game = Main.boot("StandKeeper");
		game.run("/stand set StandKeeper star_platinum");
		game.run("key summon_stand");
		game.run("tick");
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		// Right after summoning, the stand sits at the player's position plus (-0.75, 0.5, 0.75).
		assertTrue(stand.position().distanceTo(game.player().position().add(-0.75, 0.5, 0.75)) < 1e-9);
		game.run("look 90 0");
		game.player().setPos(2, 64, 1);
		game.run("key menu");
		game.run("click Stand");
		game.run("click Stand Skins");
		game.run("click Increase X");
		game.run("tick");
		// The expected spot is the player's (2, 64, 1) plus (-0.8, 0.5, -0.75): the offset turned
		// to yaw 90, with the Increase X click applied. The 1e-9 tolerance makes this an
		// exact-position check.
		assertTrue(stand.position().distanceTo(new Vec3(1.2, 64.5, 0.25)) < 1e-9, stand.position().toString());
		assertEquals(90, stand.getYRot());
	}

	@Test
	void starFingerPassesTheOwnStandAndHitsTheZombieAhead() {
		Main game = Main.boot("Fingerer");
		game.run("/stand set Fingerer star_platinum");
		vars(game).Ability1a = "Star Finger";
		game.run("key summon_stand");
		game.run("/summon minecraft:zombie 0 64 4");
		game.run("tick");
		Zombie zombie = around(game, Zombie.class).get(0);
		StarPlatinumEntity stand = around(game, StarPlatinumEntity.class).get(0);
		game.run("key ability_1");
		game.run("tick 3");
		// After three ticks the zombie is hurt while the stand beside the player stays at full
		// health, so the finger hit skips its owner's stand.
		assertTrue(zombie.getHealth() < zombie.getMaxHealth());
		assertEquals(stand.getMaxHealth(), stand.getHealth());
	}

	@Test
	void anExplosionDuringATimeStopBreaksItsBlocksWhenTimeResumes() {
		Main game = Main.boot("Detonator");
		BlockPos stone = new BlockPos(0, 63, 3);
		game.run("/setblock 0 63 3 minecraft:stone");
		game.run("/summon minecraft:tnt 0 64 3");
		// 79 ticks leaves vanilla's 80-tick TNT fuse one tick from going off, so the stop, with a
		// duration of 3, starts just before the blast.
		game.run("tick 79");
		JojoworModVariables.MapVariables map = JojoworModVariables.MapVariables.get(game.player().level());
		map.TimeStopGlobal = true;
		map.TimeStopGlobalOrigin = "Detonator";
		map.TimeStopGlobalDuration = 3;
		game.run("tick");
		// The first stopped tick leaves the stone under the TNT in place; the following tick finds
		// it air.
		assertFalse(game.player().level().getBlockState(stone).isAir());
		game.run("tick");
		assertTrue(game.player().level().getBlockState(stone).isAir());
	}
}

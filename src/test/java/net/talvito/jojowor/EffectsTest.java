/*
 * Gives the booted player the mod's mob effects, steps the game by ticks, and checks what each
 * effect does while active and that it ends. Tick counts add up across run calls, and the timings
 * below depend on that. The particle tests read the client particle engine's list directly.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Blocks;
import net.talvito.jojowor.client.particle.AuraPurpleParticle;
import net.talvito.jojowor.client.particle.BloodDripParticle;
import net.talvito.jojowor.client.particle.BloodLandParticle;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** The mod's effects tick their procedures and end; its particles tick on the client. */
class EffectsTest {
	@Test
	void bleedHurtsEveryTwentyTicksAndEnds() {
		Main game = Main.boot("Bleeder");
		float health = game.player().getHealth();
		// The duration of 2 seconds is 40 ticks. The first tick already costs 2 health, there is
		// no second hit by tick 20, and by tick 45 there are two hits (−4) and the effect is gone
		// since 45 > 40.
		game.run("/effect give @s jojowor:bleed 2 1");
		game.run("tick");
		assertEquals(health - 2, game.player().getHealth());
		game.run("tick 19");
		assertEquals(health - 2, game.player().getHealth());
		game.run("tick 25");
		assertEquals(health - 4, game.player().getHealth());
		assertFalse(game.player().hasEffect(JojoworModMobEffects.BLEED));
	}

	@Test
	void noFallClearsTheFallDistance() {
		Main game = Main.boot("Faller");
		// A 5-tick NO_FALL effect needs only one tick to zero a fall distance of 12.
		game.player().addEffect(new MobEffectInstance(JojoworModMobEffects.NO_FALL, 5, 0));
		game.player().fallDistance = 12;
		game.run("tick");
		assertEquals(0, game.player().fallDistance);
	}

	@Test
	void timestopMovementEndStartsTheTimeStopCooldown() {
		Main game = Main.boot("Mover");
		JojoworModVariables.PlayerVariables vars = game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
		// With Time Stop in slot 1a on bar 1, the 3-tick TIMESTOP_MOVEMENT effect runs out inside
		// the 5 ticks, and its end must put a cooldown on slot 1a.
		vars.Ability1a = "Time Stop";
		vars.AbilityBar = 1;
		game.player().addEffect(new MobEffectInstance(JojoworModMobEffects.TIMESTOP_MOVEMENT, 3, 0));
		game.run("tick 5");
		assertFalse(game.player().hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT));
		assertTrue(vars.Cooldown1a > 0, "cooldown " + vars.Cooldown1a);
	}

	@Test
	void standUserAuraReachesTheClientAsParticles() {
		Main game = Main.boot("AuraWatcher");
		// An NPC stand user 3 blocks away must make AuraPurpleParticle instances appear on the
		// client within 5 ticks.
		game.run("/summon jojowor:jotaro_kujo 3 64 0");
		game.run("tick 5");
		assertTrue(Minecraft.getInstance().particleEngine.particles.stream().anyMatch(p -> p instanceof AuraPurpleParticle));
	}

	@Test
	void bloodDripLandsAsASplat() {
		Main game = Main.boot("Splatter");
		Minecraft mc = Minecraft.getInstance();
		// Flag 3 updates neighbours and sends the change to clients. The stone's top face sits at
		// y 64.0, so a drip spawned at 64.01 lands within one tick and is replaced by a
		// BloodLandParticle.
		mc.level.setBlock(new BlockPos(5, 63, 5), Blocks.STONE.defaultBlockState(), 3);
		mc.level.addParticle(JojoworModParticleTypes.BLOOD_DRIP.get(), 5.5, 64.01, 5.5, 0, 0, 0);
		assertTrue(mc.particleEngine.particles.stream().anyMatch(p -> p instanceof BloodDripParticle));
		game.run("tick");
		assertFalse(mc.particleEngine.particles.stream().anyMatch(p -> p instanceof BloodDripParticle));
		assertTrue(mc.particleEngine.particles.stream().anyMatch(p -> p instanceof BloodLandParticle));
	}
}

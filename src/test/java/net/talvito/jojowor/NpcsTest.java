/*
 * Summons NPCs and projectiles next to the booted player, lets ticks pass, and checks what they
 * spawn, hit or change, finding entities through near.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.AABB;
import net.talvito.jojowor.entity.IronKnifeProjectileEntity;
import net.talvito.jojowor.entity.JotaroKujoEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** Stand-user NPCs, projectiles and the renderers that draw them, played through the launcher. */
class NpcsTest {
	static <T extends Entity> java.util.List<T> near(Main game, Class<T> type) {
		// Searches the player's block grown by 8 in every direction and accepts every entity of
		// the given type.
		return game.player().level().getEntitiesOfClass(type, new AABB(game.player().blockPosition()).inflate(8), e -> true);
	}

	@Test
	void aSummonedNpcGetsItsStandBesideIt() {
		Main game = Main.boot("Witness");
		game.run("/summon jojowor:jotaro_kujo 0 64 3");
		JotaroKujoEntity jotaro = near(game, JotaroKujoEntity.class).get(0);
		// The NPC's stand spawns with the NPC's UUID as owner, and the NPC's persistent data names
		// its stand.
		assertEquals(jotaro.getStringUUID(), near(game, StarPlatinumEntity.class).get(0).getEntityData().get(StarPlatinumEntity.DATA_Owner));
		assertEquals("Star Platinum", jotaro.getPersistentData().getString("Stand"));
	}

	@Test
	void aThrownKnifeFliesAndHurtsWhatItHits() {
		Main game = Main.boot("Thrower");
		game.run("/summon minecraft:zombie 0 64 4");
		game.run("hold jojowor:iron_knife");
		game.run("use");
		// Within 3 ticks the knife must have hit the zombie (health below 20) and be gone, and the
		// thrown knife has left the hand.
		game.run("tick 3");
		assertTrue(near(game, Zombie.class).get(0).getHealth() < 20);
		assertTrue(near(game, IronKnifeProjectileEntity.class).isEmpty());
		assertTrue(game.player().getMainHandItem().isEmpty());
	}

	@Test
	void aStandArrowGivesAStandToThePlayerItHits() {
		Main game = Main.boot("Pierced");
		// The arrow projectile is summoned 3 blocks above y 64 and has 10 ticks to fall and hit
		// the player.
		game.run("/summon jojowor:stand_arrow_projectile 0 67 0");
		game.run("tick 10");
		assertNotEquals("None", game.player().getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand);
	}

}

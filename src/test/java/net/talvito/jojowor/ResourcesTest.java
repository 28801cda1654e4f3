/*
 * Boots a game as a named player and checks two data-driven results. A player whose stand variable
 * is already set earns both stand advancements after rejoining and one tick, with the English chat
 * line. Killing a summoned DIO entity leaves a stand arrow item near the player.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.talvito.jojowor.entity.DIOEntity;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** Data and texts that the jobs look up by id, read from the mod's resources. */
class ResourcesTest {
	@Test
	void loggingInWithAStandGrantsItsAdvancementInEnglish() {
		Main game = Main.boot("Awakened");
		// The stand is written before the rejoin, so the login handling already finds a stand set.
		game.player().getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand = "Star Platinum";
		game.rejoin();
		List<String> shown = game.run("tick");
		var advancements = game.player().getAdvancements();
		var server = game.server().getAdvancements();
		assertTrue(advancements.getOrStartProgress(server.get(ResourceLocation.parse("jojowor:obtain_stand"))).isDone());
		assertTrue(advancements.getOrStartProgress(server.get(ResourceLocation.parse("jojowor:obtain_star_platinum"))).isDone());
		assertTrue(shown.contains("[Chat] Awakened has made the advancement [Stand User]"), shown.toString());
	}

	@Test
	void aBossTaggedMobDropsAStandArrow() {
		Main game = Main.boot("BossSlayer");
		game.run("/summon jojowor:dio 0 64 3");
		// Kills the first DIO found within 5 blocks of the player by its UUID, so its drop lands
		// inside the same 5-block box searched next.
		game.run("/kill " + game.player().level().getEntitiesOfClass(DIOEntity.class, game.player().getBoundingBox().inflate(5)).get(0).getStringUUID());
		assertTrue(game.player().level().getEntitiesOfClass(ItemEntity.class, game.player().getBoundingBox().inflate(5)).stream().anyMatch(e -> e.getItem().is(JojoworModItems.STAND_ARROW.get())));
	}
}

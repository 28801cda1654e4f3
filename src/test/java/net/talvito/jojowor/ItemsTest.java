/*
 * Puts items in the booted player's main hand with "hold", uses them with "use" (and "release" for
 * drawn items), then steps ticks. It then checks player variables, inventory contents, nearby
 * entities, creative tab listings and the render log. vars reads the server-side variables.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.talvito.jojowor.entity.NoriakiKakyoinEntity;
import net.talvito.jojowor.init.JojoworModBlocks;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.init.JojoworModTabs;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** The mod's items, held and used as a player. */
class ItemsTest {
	static JojoworModVariables.PlayerVariables vars(Main game) {
		return game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
	}

	@Test
	void standArrowGivesAStandlessPlayerAStandAndIsSpent() {
		Main game = Main.boot("ArrowPiercer");
		game.run("hold jojowor:stand_arrow");
		game.run("use");
		// After 60 ticks a standless player must have either of two stands, already summoned, and
		// the arrow must be used up.
		game.run("tick 60");
		assertTrue(List.of("Star Platinum", "The World").contains(vars(game).PlayerStand), vars(game).PlayerStand);
		assertTrue(vars(game).StandSummoned);
		assertTrue(game.player().getMainHandItem().isEmpty());
	}

	@Test
	void emptyDiscStoresThePlayersStandOnADisc() {
		Main game = Main.boot("DiscKeeper");
		game.run("/stand set DiscKeeper the_world");
		game.run("hold jojowor:stand_disc_empty");
		game.run("use");
		// Using the empty disc moves the stand off the player (back to "None") and onto a The
		// World disc. That disc carries the stand in its custom-data tag and the owner's name in
		// its hover name.
		game.run("tick 3");
		assertEquals("None", vars(game).PlayerStand);
		ItemStack disc = game.player().getInventory().items.stream().filter(s -> s.is(JojoworModItems.STAND_DISC_THE_WORLD.get())).findFirst().orElseThrow();
		assertEquals("The World", disc.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("PlayerStand"));
		assertEquals("DiscKeeper's Stand Disc", disc.getHoverName().getString());
	}

	@Test
	void standDiscEquipsItsStand() {
		Main game = Main.boot("DiscInserter");
		game.run("hold jojowor:stand_disc_hierophant_green");
		game.run("tick");
		game.run("use");
		assertEquals("Hierophant Green", vars(game).PlayerStand);
		assertTrue(game.player().getMainHandItem().isEmpty());
		game.run("hold jojowor:stand_disc_hierophant_green");
		// A second disc is refused while the player already has a stand, and the refusal shows on
		// the action bar.
		assertTrue(game.run("use").contains("[Action bar] You already have a stand"));
	}

	@Test
	void creativeTabsListTheItems() {
		Main.boot("TabBrowser");
		List<ItemStack> items = JojoworModTabs.WOR_ITEMS.get().getDisplayItems();
		// The stand arrow must be the first listed item, and the meteorite ore entry must be the
		// block's own item. WOR_STANDS must list exactly 6 entries, and the ingot must also appear
		// in the vanilla Ingredients tab.
		assertTrue(items.get(0).is(JojoworModItems.STAND_ARROW.get()));
		assertTrue(items.stream().anyMatch(s -> s.is(JojoworModItems.METEORITE_ORE.get()) && s.is(JojoworModBlocks.METEORITE_ORE.get().asItem())));
		assertEquals(6, JojoworModTabs.WOR_STANDS.get().getDisplayItems().size());
		assertTrue(CreativeModeTabs.CONTENTS.get(CreativeModeTabs.INGREDIENTS).stream().anyMatch(s -> s.is(JojoworModItems.METEORITE_INGOT.get())));
	}

	@Test
	void spawnEggUsedOnABlockSpawnsItsStandUser() {
		Main game = Main.boot("EggLayer");
		// Stone is placed at 0 63 1 and the view is pitched down so the egg is used on that block
		// rather than in the air.
		game.run("/setblock 0 63 1 minecraft:stone");
		game.run("look 0 60");
		game.run("hold jojowor:noriaki_kakyoin_spawn_egg");
		game.run("use");
		// Exactly one Kakyoin NPC within 5 blocks, and the egg is consumed from the hand.
		assertEquals(1, game.player().level().getEntitiesOfClass(NoriakiKakyoinEntity.class, game.player().getBoundingBox().inflate(5)).size());
		assertTrue(game.player().getMainHandItem().isEmpty());
	}

	@Test
	void thrownHarpoonComesBackFromAMobAndFromAWall() {
		Main game = Main.boot("Whaler");
		game.run("/summon minecraft:zombie 0 64 4");
		game.run("hold jojowor:harpoon");
		game.run("use");
		// 40 ticks cover the throw, the hit and the harpoon's return to the main hand.
		game.run("tick 40");
		Zombie zombie = game.player().level().getEntitiesOfClass(Zombie.class, game.player().getBoundingBox().inflate(6)).get(0);
		assertTrue(zombie.getHealth() < zombie.getMaxHealth());
		assertTrue(game.player().getMainHandItem().is(JojoworModItems.HARPOON.get()));
		zombie.discard();
		// After the zombie is discarded, stone is placed where it stood, so the second throw
		// strikes a wall and must still come back.
		game.run("/setblock 0 65 4 minecraft:stone");
		game.run("use");
		game.run("tick 40");
		assertTrue(game.player().getMainHandItem().is(JojoworModItems.HARPOON.get()));
	}

	@Test
	void wornOutfitHandsItsModelToTheRenderer() {
		Main game = Main.boot("Outfitter");
		game.run("hold jojowor:jotaro_outfit_chestplate");
		game.run("use");
		game.run("tick");
		List<String> draws = Minecraft.getInstance().getEntityRenderDispatcher().draws;
		// Equipping the chestplate must pass the item's own model to the renderer for the CHEST
		// slot.
		assertTrue(draws.contains("Outfitter: CHEST armour, the item's model"), draws.toString());
	}

	@Test
	void ancientBowDrawnAndLetGoShootsAnArrow() {
		Main game = Main.boot("Archer");
		game.run("/summon minecraft:zombie 0 64 4");
		Zombie zombie = game.player().level().getEntitiesOfClass(Zombie.class, game.player().getBoundingBox().inflate(5), e -> true).get(0);
		game.run("hold jojowor:ancient_bow");
		game.run("use");
		// The bow is drawn for 20 ticks, released, then given 3 ticks for the arrow to reach the
		// zombie 4 blocks out.
		game.run("tick 20");
		game.run("release");
		game.run("tick 3");
		assertTrue(zombie.getHealth() < zombie.getMaxHealth());
	}
}

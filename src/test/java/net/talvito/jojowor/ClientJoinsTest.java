/*
 * Checks client-side effects of the mod's code. Each test boots a session as a named player and
 * drives it with typed lines ("/stand set", "key", "tick"). It then reads the render dispatcher's
 * draw log, the game renderer's field of view, the client stand cache or files under the game
 * directory. Every test starts its own session, but the Minecraft instance is shared, so a test
 * that changes it must restore it.
 */
package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.talvito.jojowor.network.JojoworModVariables;
import net.talvito.jojowor.procedures.SummonStandKeyProcedure;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Client code joined to the game: the stand overlay, the zoom, the stand-state cache and the skin cache. */
class ClientJoinsTest {
	@Test
	void summonedHermitPurpleIsDrawnOverThePlayer() {
		Main game = Main.boot("OverlayUser");
		// The stand is set before the summon key is pressed; the tick that follows gives the
		// overlay a frame to be drawn in.
		game.run("/stand set OverlayUser hermit_purple");
		game.run("key summon_stand");
		game.run("tick");
		List<String> draws = Minecraft.getInstance().getEntityRenderDispatcher().draws;
		// Draw entries read "<name>: <render type>(<texture>)". Passing the whole list as the
		// message prints every draw if the check fails.
		assertTrue(draws.contains("OverlayUser: entity_translucent(jojowor:textures/entities/stand_hermitpurple.png)"), draws.toString());
	}

	@Test
	void aSummonedStandIsDrawnWithoutOutlineForItsOwnerInFirstPerson() {
		Main game = Main.boot("StandViewer");
		game.run("/stand set StandViewer star_platinum");
		game.run("key summon_stand");
		List<String> draws = Minecraft.getInstance().getEntityRenderDispatcher().draws;
		// The stand is drawn under its own name with the no-outline render type, and this is
		// checked straight after summoning, with no tick.
		assertTrue(draws.contains("Star Platinum: entity_no_outline(jojowor:textures/entities/stand_starplatinum.png)"), draws.toString());
	}

	@Test
	void eyeZoomNarrowsTheFieldOfViewWhileHeld() {
		Main game = Main.boot("Zoomer");
		game.run("/stand set Zoomer star_platinum");
		JojoworModVariables.PlayerVariables vars = game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
		// The slot is filled on the server copy and then synced, so the client also holds Eye Zoom
		// before the key is held.
		vars.Ability1a = "Eye Zoom";
		vars.syncPlayerVariables(game.player());
		game.run("key summon_stand");
		game.run("hold-key ability_1");
		game.run("tick");
		// Holding the key divides the base field of view of 70 by 3, about 23.333, within 1e-9.
		// Releasing it and ticking brings it back to exactly 70.
		assertEquals(70 / 3.0, Minecraft.getInstance().gameRenderer.fov, 1e-9);
		game.run("release-key ability_1");
		game.run("tick");
		assertEquals(70, Minecraft.getInstance().gameRenderer.fov, 1e-9);
	}

	@Test
	void pilotingHierophantGreenDrawsItsArmInsteadOfTheBody() {
		Main game = Main.boot("Piloter");
		game.run("/stand set Piloter hierophant_green");
		JojoworModVariables.PlayerVariables vars = game.player().getData(JojoworModVariables.PLAYER_VARIABLES);
		vars.Ability1a = "Stand Pilot";
		vars.syncPlayerVariables(game.player());
		game.run("key summon_stand");
		game.run("key ability_1");
		game.run("tick");
		List<String> draws = Minecraft.getInstance().getEntityRenderDispatcher().draws;
		// distinct() removes repeats across frames. What remains must be exactly these two entries
		// in this order: the player's skin texture, keyed by UUID, then the Hierophant Green arm
		// texture.
		assertEquals(List.of("Piloter: entity_cutout_no_cull(jojowor:skin_" + game.player().getUUID() + ")", "Piloter: entity_translucent(jojowor:textures/entities/hand_hierophantgreen_base.png)"), draws.stream().distinct().toList());
	}

	@Test
	void standStateReachesOtherPlayersAndTheJoiningPlayer() {
		Main game = Main.boot("CacheWatcher");
		// A second server player is placed 3 blocks away, so its stand state has to reach the
		// booted player's client through the cache rather than its own session.
		ServerPlayer other = new ServerPlayer(game.server(), game.server().overworld(), new GameProfile(UUID.randomUUID(), "CacheSummoner"));
		other.setPos(3, 64, 0);
		game.server().getPlayerList().placeNewPlayer(other);
		game.run("/stand set CacheSummoner hermit_purple");
		SummonStandKeyProcedure.execute(other.level(), other.getX(), other.getY(), other.getZ(), other);
		// StandData is compared as a stand name, a summoned flag and a skin name; the other
		// player's summon shows up as summoned with skin "Base".
		assertEquals(new StandStateSyncMessage.ClientStandCache.StandData("Hermit Purple", true, "Base"), StandStateSyncMessage.ClientStandCache.get(other.getUUID()));
		game.run("/stand set CacheWatcher hermit_purple");
		game.run("key summon_stand");
		// The watcher summoned before rejoining, yet afterwards its cached entry reads summoned
		// false, so the joining player's state is sent again on join.
		game.rejoin();
		assertEquals(new StandStateSyncMessage.ClientStandCache.StandData("Hermit Purple", false, "Base"), StandStateSyncMessage.ClientStandCache.get(game.player().getUUID()));
	}

	@Test
	void skinCacheWritesTheSkinIntoTheGameDirectory(@TempDir File dir) {
		Minecraft mc = Minecraft.getInstance();
		File before = mc.gameDirectory;
		// The directory is swapped before booting because the skin file is expected to exist right
		// after login; finally puts the shared instance back for later tests.
		mc.gameDirectory = dir;
		try {
			Main game = Main.boot("SkinOwner");
			assertTrue(new File(dir, "jojoskins/" + game.player().getUUID() + ".png").isFile());
		} finally {
			mc.gameDirectory = before;
		}
	}

	@Test
	void changingTheStandStopsDrawingTheTestOverlay() {
		Main game = Main.boot("Dev");
		game.run("/stand set Dev test");
		game.run("key summon_stand");
		game.run("tick");
		List<String> draws = Minecraft.getInstance().getEntityRenderDispatcher().draws;
		assertTrue(draws.contains("Dev: entity_translucent(jojowor:textures/entities/test_texture.png)"), draws.toString());
		game.run("/stand set Dev star_platinum");
		game.run("tick");
		// draws is read again without being fetched anew; after the stand change and one tick, no
		// entry may name test_texture.
		assertTrue(draws.stream().noneMatch(d -> d.contains("test_texture")), draws.toString());
	}
}

// Minecraft: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client;

import java.io.File;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuType;

/** The client: its level, player, open screen and HUD. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public ClientLevel level;
	public Screen screen;
	public final Gui gui = new Gui();
	public final Options options = new Options();
	public final net.minecraft.client.particle.ParticleEngine particleEngine = new net.minecraft.client.particle.ParticleEngine();
	public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
	/** Where the game keeps its files; tests point it at a folder of their own. */
	public File gameDirectory = new File(System.getProperty("java.io.tmpdir"), "jojowor-game");
	public final net.minecraft.client.renderer.GameRenderer gameRenderer = new net.minecraft.client.renderer.GameRenderer();
	private final net.minecraft.client.renderer.entity.EntityRenderDispatcher entityRenderDispatcher = new net.minecraft.client.renderer.entity.EntityRenderDispatcher(new net.minecraft.client.renderer.entity.EntityRendererProvider.Context(new net.minecraft.client.model.geom.EntityModelSet()));
	private final net.minecraft.client.resources.SkinManager skinManager = new net.minecraft.client.resources.SkinManager();
	private final net.minecraft.client.renderer.texture.TextureManager textureManager = new net.minecraft.client.renderer.texture.TextureManager();

	public net.minecraft.client.multiplayer.ClientPacketListener getConnection() {
		return new net.minecraft.client.multiplayer.ClientPacketListener();
	}

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public net.minecraft.client.model.geom.EntityModelSet getEntityModels() {
		return new net.minecraft.client.model.geom.EntityModelSet();
	}

	public net.minecraft.client.renderer.entity.EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public net.minecraft.client.resources.SkinManager getSkinManager() {
		return skinManager;
	}

	/** Runs a task on the client thread; the stand-in has one thread, so it runs now. */
	public void execute(Runnable task) {
		task.run();
	}

	public net.minecraft.client.renderer.texture.TextureManager getTextureManager() {
		return textureManager;
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.removed();
		this.screen = screen;
		if (screen != null)
			screen.init(this, 427, 240);
		else if (player != null)
			player.containerMenu = null;
	}

	/** Builds the client menu from the server's extra data, then the screen registered for its type. */
	public void openMenuFromServer(MenuType<?> type, int id, Component title, byte[] extraData) {
		if (player == null)
			return;
		net.minecraft.world.inventory.AbstractContainerMenu menu = type.create(id, player.getInventory(), new net.minecraft.network.RegistryFriendlyByteBuf(extraData));
		player.containerMenu = menu;
		setScreen(net.minecraft.client.gui.screens.MenuScreens.create(type, menu, player.getInventory(), title));
	}
}

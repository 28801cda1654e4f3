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
	public final File gameDirectory = new File(".");

	public static Minecraft getInstance() {
		return INSTANCE;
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

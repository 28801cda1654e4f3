// ServerPlayer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import com.mojang.authlib.GameProfile;

/** The server side of a player; messages and menus go to the one client through the host. */
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	private final PlayerAdvancements advancements;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
		this.advancements = new PlayerAdvancements(this);
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		net.minecraft.client.Minecraft.getInstance().gui.show(message, actionBar);
	}

	@Override
	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}

	/** Opens a menu on both sides: the server menu here, the client menu and its screen through the host. */
	public java.util.OptionalInt openMenu(MenuProvider provider, java.util.function.Consumer<net.minecraft.network.RegistryFriendlyByteBuf> extraData) {
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return java.util.OptionalInt.empty();
		containerMenu = menu;
		net.minecraft.network.RegistryFriendlyByteBuf buf = new net.minecraft.network.RegistryFriendlyByteBuf();
		extraData.accept(buf);
		net.minecraft.client.Minecraft.getInstance().openMenuFromServer(menu.getType(), containerCounter, provider.getDisplayName(), buf.toByteArray());
		return java.util.OptionalInt.of(containerCounter);
	}

	@Override
	public void closeContainer() {
		super.closeContainer();
		net.minecraft.client.Minecraft.getInstance().setScreen(null);
	}

	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		teleportTo(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}
}

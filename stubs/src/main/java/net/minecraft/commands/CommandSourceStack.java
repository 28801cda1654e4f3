// CommandSourceStack: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands;

import java.util.function.Supplier;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where, at which permission level. */
public class CommandSourceStack {
	private static final SimpleCommandExceptionType NOT_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here"));
	private final CommandSource source;
	private final Vec3 position;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permissionLevel;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, false);
	}

	private CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
		this.source = source;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack withSuppressedOutput() {
		return new CommandSourceStack(source, position, rotation, level, permissionLevel, textName, displayName, server, entity, true);
	}

	public CommandSourceStack withPermission(int level) {
		return new CommandSourceStack(source, position, rotation, this.level, level, textName, displayName, server, entity, silent);
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getEntityOrException() throws CommandSyntaxException {
		if (entity == null)
			throw NOT_ENTITY.create();
		return entity;
	}

	public ServerPlayer getPlayer() {
		return entity instanceof ServerPlayer p ? p : null;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public Vec3 getPosition() {
		return position;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public Component getDisplayName() {
		return displayName;
	}

	/**
	 * Unlike the game, which also relays broadcast successes to operators, this stub ignores the
	 * broadcast flag and tells only the source.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcast) {
		if (!silent && source.acceptsSuccess())
			source.sendSystemMessage(message.get());
	}

	public void sendFailure(Component message) {
		if (!silent && source.acceptsFailure())
			source.sendSystemMessage(message);
	}

	public void sendSystemMessage(Component message) {
		if (!silent)
			source.sendSystemMessage(message);
	}
}

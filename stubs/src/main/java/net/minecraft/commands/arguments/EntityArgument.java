// EntityArgument: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	/**
	 * These flags are never read in this stub, whereas the game rejects multi-target selectors for
	 * single arguments and non-player selectors for player arguments.
	 */
	private final boolean single;
	private final boolean playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument entity() {
		return new EntityArgument(true, false);
	}

	public static EntityArgument entities() {
		return new EntityArgument(false, false);
	}

	public static EntityArgument player() {
		return new EntityArgument(true, true);
	}

	public static EntityArgument players() {
		return new EntityArgument(false, true);
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		return context.getArgument(name, EntitySelector.class).findSingleEntity(context.getSource());
	}

	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<Entity> l = context.getArgument(name, EntitySelector.class).findEntities(context.getSource());
		if (l.isEmpty())
			throw EntitySelector.NO_ENTITIES.create();
		return l;
	}

	public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		if (getEntity(context, name) instanceof ServerPlayer p)
			return p;
		throw EntitySelector.NO_PLAYERS.create();
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		String token = reader.readUnquotedString();
		if (token.isEmpty())
			throw EntitySelector.NO_ENTITIES.createWithContext(reader);
		return new EntitySelector(token);
	}
}

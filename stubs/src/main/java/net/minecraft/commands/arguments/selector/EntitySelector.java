// EntitySelector: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands.arguments.selector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** A parsed target: @s, @p, @a, @e, @r, a player name or a UUID. */
public class EntitySelector {
	public static final SimpleCommandExceptionType NO_ENTITIES = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
	public static final SimpleCommandExceptionType NO_PLAYERS = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
	private final String token;

	public EntitySelector(String token) {
		this.token = token;
	}

	public List<Entity> findEntities(CommandSourceStack source) {
		List<Entity> out = new ArrayList<>();
		List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
		switch (token) {
			case "@s" -> {
				if (source.getEntity() != null)
					out.add(source.getEntity());
			}
			case "@a" -> out.addAll(players);
			// The game picks a random player for @r; this stub treats @r like @p, the nearest
			// player.
			case "@p", "@r" -> players.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).ifPresent(out::add);
			case "@e" -> {
				for (net.minecraft.server.level.ServerLevel l : source.getServer().getAllLevels())
					out.addAll(l.getAllEntities());
			}
			default -> {
				for (ServerPlayer p : players)
					if (p.getGameProfile().getName().equals(token) || p.getStringUUID().equals(token))
						out.add(p);
				if (out.isEmpty())
					for (net.minecraft.server.level.ServerLevel l : source.getServer().getAllLevels())
						for (Entity e : l.getAllEntities())
							if (e.getStringUUID().equals(token))
								out.add(e);
			}
		}
		return out;
	}

	public Entity findSingleEntity(CommandSourceStack source) throws CommandSyntaxException {
		List<Entity> l = findEntities(source);
		if (l.isEmpty())
			throw NO_ENTITIES.create();
		// The game throws when the selector finds more than one entity; this stub returns the
		// first.
		return l.get(0);
	}
}

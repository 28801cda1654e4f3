/*
 * Registers the operator-only /nocooldown <name> <logic> command when the server builds its
 * command dispatcher. The single executor resolves the sender, using the level's fake player when
 * the source has no entity, and passes the command context with that sender to
 * CMDNoCooldownProcedure.
 */
package net.talvito.jojowor.command;

import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.talvito.jojowor.procedures.CMDNoCooldownProcedure;

/**
 * /nocooldown: an operator turns the ability cooldowns of a player off (true) or on (false).
 */
@EventBusSubscriber
public class NoCooldownCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources at permission level 2 or higher reach the node. player() accepts exactly
		// one player and bool() accepts only true or false, so any other input fails before the
		// executor runs.
		event.getDispatcher().register(Commands.literal("nocooldown").requires(s -> s.hasPermission(2))
			.then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("logic", BoolArgumentType.bool()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// A source with no entity, such as the server console, gets the fake player of its
				// level, so the procedure never receives null as the sender.
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				// The target stays in the context under "name"; entity is the sender, not the
				// target.
				CMDNoCooldownProcedure.execute(arguments, entity);
				return 0;
			}))));
	}
}

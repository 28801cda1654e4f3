/*
 * Registers /supporter with two routes, /supporter abilities <name> and /supporter <name>. No
 * permission check is set, so any source may run it. Both routes resolve the caller the same way
 * and pass the parsed context to their own procedure.
 */
package net.talvito.jojowor.command;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.MessageArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.talvito.jojowor.procedures.CMDSupporterAbilitiesProcedure;
import net.talvito.jojowor.procedures.CMDSupporterProcedure;

/**
 * /supporter <name>: a supporter claims the supporter stand; /supporter abilities <name>: a supporter
 * claims a supporter ability.
 */
@EventBusSubscriber
public class SupporterCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The abilities literal and the name argument are siblings; when the next word is
		// abilities, Brigadier takes the literal, so a name spelled abilities never reaches the
		// second route.
		event.getDispatcher().register(Commands.literal("supporter")
			.then(Commands.literal("abilities").then(Commands.argument("name", MessageArgument.message()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// With no source entity, as from the console, the level's fake player stands in,
				// so the procedure never gets null.
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDSupporterAbilitiesProcedure.execute(arguments, entity);
				return 0;
			})))
			.then(Commands.argument("name", MessageArgument.message()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDSupporterProcedure.execute(arguments, entity);
				return 0;
			})));
	}
}

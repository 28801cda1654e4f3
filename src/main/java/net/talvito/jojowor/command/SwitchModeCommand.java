/*
 * Registers /switchmode with three literals that take no arguments: keybind, wheel and cycle. Each
 * one calls its own procedure with only the caller's entity. No permission check is set, so any
 * source can run it. The procedures get no context, so the entity that ran the command is the only
 * one they can act on.
 */
package net.talvito.jojowor.command;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.talvito.jojowor.procedures.CMDSwitchModeCycleProcedure;
import net.talvito.jojowor.procedures.CMDSwitchModeKeybindProcedure;
import net.talvito.jojowor.procedures.CMDSwitchModeWheelProcedure;

/**
 * /switchmode: a player chooses how the ability keys pick a slot (keybind, wheel or cycle).
 */
@EventBusSubscriber
public class SwitchModeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The three literals are siblings under the root, so each call names exactly one mode. The
		// root has no executes of its own, so /switchmode alone fails as an incomplete command.
		event.getDispatcher().register(Commands.literal("switchmode")
			.then(Commands.literal("keybind").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// From the console, the fallback fake player becomes the entity whose mode is
				// switched, not any real player.
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDSwitchModeKeybindProcedure.execute(entity);
				return 0;
			}))
			.then(Commands.literal("wheel").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDSwitchModeWheelProcedure.execute(entity);
				return 0;
			}))
			.then(Commands.literal("cycle").executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				// Each leaf returns 0 whatever the outcome, like the other command classes.
				CMDSwitchModeCycleProcedure.execute(entity);
				return 0;
			})));
	}
}

/*
 * Registers the operator-only /player tree with five executable paths. exp add, level add and
 * skillpoints add each take a player and a double amount; max and reset take only a player. Every
 * executor follows one pattern: resolve the sending entity, fall back to the level's fake player
 * when the source has none, then pass the whole command context and that entity to the matching
 * procedure. The target player travels inside the context under "name".
 */
package net.talvito.jojowor.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.talvito.jojowor.procedures.CMDAddPlayerEXPProcedure;
import net.talvito.jojowor.procedures.CMDAddPlayerLevelProcedure;
import net.talvito.jojowor.procedures.CMDAddPlayerSkillPointsProcedure;
import net.talvito.jojowor.procedures.CMDPlayerMaxProcedure;
import net.talvito.jojowor.procedures.CMDPlayerResetProcedure;

/**
 * /player: an operator adds to, maxes or resets the progression of a player.
 */
@EventBusSubscriber
public class PlayerCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The permission check sits on the root literal, so it gates every subcommand below it at
		// level 2.
		event.getDispatcher().register(Commands.literal("player").requires(s -> s.hasPermission(2))
			.then(Commands.literal("exp").then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				// A console source has no entity, so the fake player for this level is passed
				// instead and the procedure never gets null.
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				// The context carries the parsed "name" player and "amount" double. player()
				// requires exactly one match, and doubleArg() has no bounds, so amounts such as -5
				// or 0.5 parse.
				CMDAddPlayerEXPProcedure.execute(arguments, entity);
				// 0 is the result count handed back to Brigadier, and it is the same for every
				// path whatever the procedure did.
				return 0;
			})))))
			.then(Commands.literal("level").then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDAddPlayerLevelProcedure.execute(arguments, entity);
				return 0;
			})))))
			.then(Commands.literal("skillpoints").then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDAddPlayerSkillPointsProcedure.execute(arguments, entity);
				return 0;
			})))))
			.then(Commands.literal("max").then(Commands.argument("name", EntityArgument.player()).executes(arguments -> {
				// max and reset have no amount node; the executor hangs directly off the player
				// argument, so /player max <name> is complete.
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDPlayerMaxProcedure.execute(arguments, entity);
				return 0;
			})))
			.then(Commands.literal("reset").then(Commands.argument("name", EntityArgument.player()).executes(arguments -> {
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDPlayerResetProcedure.execute(arguments, entity);
				return 0;
			}))));
	}
}

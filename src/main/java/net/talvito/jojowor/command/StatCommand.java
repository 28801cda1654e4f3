/*
 * Registers the operator-only /stat command tree on the server's dispatcher, in the form /stat
 * <set|add> <stat> <player> <amount>. Each of the eighteen leaves takes its command source and
 * uses a fake player when the source has no entity. It then passes the whole parsed context and
 * that entity to the matching set or add procedure, which reads the player and amount from the
 * context. The set and add branches are built the same way and differ only in which procedure each
 * leaf calls.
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
import net.talvito.jojowor.procedures.CMDAddStatAgilityProcedure;
import net.talvito.jojowor.procedures.CMDAddStatEnduranceProcedure;
import net.talvito.jojowor.procedures.CMDAddStatIntelligenceProcedure;
import net.talvito.jojowor.procedures.CMDAddStatPotentialProcedure;
import net.talvito.jojowor.procedures.CMDAddStatPowerProcedure;
import net.talvito.jojowor.procedures.CMDAddStatPrecisionProcedure;
import net.talvito.jojowor.procedures.CMDAddStatSpeedProcedure;
import net.talvito.jojowor.procedures.CMDAddStatStrengthProcedure;
import net.talvito.jojowor.procedures.CMDAddStatVitalityProcedure;
import net.talvito.jojowor.procedures.CMDSetStatAgilityProcedure;
import net.talvito.jojowor.procedures.CMDSetStatEnduranceProcedure;
import net.talvito.jojowor.procedures.CMDSetStatIntelligenceProcedure;
import net.talvito.jojowor.procedures.CMDSetStatPotentialProcedure;
import net.talvito.jojowor.procedures.CMDSetStatPowerProcedure;
import net.talvito.jojowor.procedures.CMDSetStatPrecisionProcedure;
import net.talvito.jojowor.procedures.CMDSetStatSpeedProcedure;
import net.talvito.jojowor.procedures.CMDSetStatStrengthProcedure;
import net.talvito.jojowor.procedures.CMDSetStatVitalityProcedure;

/**
 * /stat: an operator sets or adds a player stat (strength, vitality, agility, intelligence) or a stand stat
 * (power, speed, endurance, precision, potential) of a player.
 */
@EventBusSubscriber
public class StatCommand {
	/**
	 * Runs when NeoForge fires the command registration event; the class annotation puts this
	 * static method on the event bus, so the tree is built again whenever the server registers its
	 * commands.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The permission check sits on the root literal, so it gates every set and add leaf below
		// it. A source below level 2 cannot run any branch. Each leaf has the same shape: a stat
		// literal, then a single-player selector named name, then an unbounded double named
		// amount. The procedures get these values only through the context, so renaming an
		// argument here changes the key they are read under. A selector that could match more than
		// one player is rejected while the command is parsed.
		event.getDispatcher().register(Commands.literal("stat").requires(s -> s.hasPermission(2))
			.then(Commands.literal("set")
				.then(Commands.literal("strength").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The level supplies the world for the fake player fallback two steps down.
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					// A command run from the server console or a command block has no entity
					// behind its source, so getEntity() returns null there.
					Entity entity = arguments.getSource().getEntity();
					// The fallback hands the procedure the level's shared fake player instead of
					// null, so a console operator can still change a player's stat; the fake
					// player is only the caller, while the player to change is read from the
					// context.
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// The full context is passed, not extracted values, so the procedure reads the
					// selected player and the amount itself; for /stat set strength <player> 10 it
					// gets a context whose amount is 10.0.
					CMDSetStatStrengthProcedure.execute(arguments, entity);
					// Brigadier takes the returned int as the command result, and every leaf here
					// returns 0 whatever the procedure did.
					return 0;
				}))))
				.then(Commands.literal("vitality").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// Same shape as the strength leaf, with only the procedure changed. Amount has
					// no range check, so a negative or fractional value reaches the procedure
					// unchanged.
					CMDSetStatVitalityProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("agility").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDSetStatAgilityProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("intelligence").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// Intelligence is the last player stat; the leaves from power on call the
					// stand stat procedures but resolve the source and entity the same way.
					CMDSetStatIntelligenceProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("power").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// Each leaf repeats this null check in its own lambda, since the lambdas share
					// no state; changing the fallback means editing all eighteen copies.
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDSetStatPowerProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("speed").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDSetStatSpeedProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("endurance").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// The procedure runs inside the dispatcher call on the server thread, so an
					// exception it throws is reported to the sender as a command error.
					CMDSetStatEnduranceProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("precision").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDSetStatPrecisionProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("potential").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// This is the last set leaf. The closing parentheses after it end the set
					// branch, so the add branch attaches to the root literal and not to set.
					CMDSetStatPotentialProcedure.execute(arguments, entity);
					return 0;
				})))))
			.then(Commands.literal("add")
				.then(Commands.literal("strength").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The add branch mirrors set leaf for leaf, with the same argument names and
					// types; /stat add speed <player> -2 passes the negative amount through just
					// as set would.
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// This call is the only difference between a set leaf and an add leaf, so any
					// change to how the entity is resolved above has to be made in both branches.
					CMDAddStatStrengthProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("vitality").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatVitalityProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("agility").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatAgilityProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("intelligence").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatIntelligenceProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("power").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatPowerProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("speed").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatSpeedProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("endurance").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatEnduranceProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("precision").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatPrecisionProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("potential").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStatPotentialProcedure.execute(arguments, entity);
					// This is the last leaf of the tree and returns 0 like the others. The
					// parentheses after it close potential, add and the root, and register is then
					// called once with the finished tree.
					return 0;
				}))))));
	}
}

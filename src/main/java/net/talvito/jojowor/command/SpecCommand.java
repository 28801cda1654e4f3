/*
 * Registers the operator-only /spec tree. set gives a player vampirism or pillarman, path gives a
 * player one of eleven literal paths, and mastery add adds a double amount. Each of the fourteen
 * executors resolves the sender as an entity, using the level's fake player when the source has
 * none. It then passes the command context and that sender to its own procedure, so the target
 * travels in the context under "name". The whole tree is built in one nested register call.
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
import net.talvito.jojowor.procedures.CMDAddSpecMasteryProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathPridefulProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathShadowProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathStreetProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathStylishProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathTricksterProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathUltimateProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathVampireProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathWarriorProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathWindProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathWisdomProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPathZombieProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecPillarmanProcedure;
import net.talvito.jojowor.procedures.CMDSetSpecVampirismProcedure;

/**
 * /spec: an operator sets the specialization or its path of a player, or adds to its mastery.
 */
@EventBusSubscriber
public class SpecCommand {
	/**
	 * Runs when the server fires RegisterCommandsEvent; each branch of the tree is attached to the
	 * dispatcher in the single register call below.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Only sources with permission level 2 or higher pass this root check, and every branch
		// hangs below this node, so no branch needs its own check. In set, the player argument
		// comes before the kind literal: /spec set <name> vampirism.
		event.getDispatcher().register(Commands.literal("spec").requires(s -> s.hasPermission(2))
			.then(Commands.literal("set").then(Commands.argument("name", EntityArgument.player())
					.then(Commands.literal("vampirism").executes(arguments -> {
						// getLevel gives the level the source is in, which also decides which fake
						// player the fallback below uses.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						// An entity source, such as a player, is used as is. A source without one,
						// such as the server console, gets the fake player of the command's level,
						// so the procedure always has a non-null sender.
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecVampirismProcedure.execute(arguments, entity);
						// 0 is the command's result value handed back by Brigadier.
						return 0;
					}))
					.then(Commands.literal("pillarman").executes(arguments -> {
						// Reached only for /spec set <name> pillarman; this literal shares its
						// player node with vampirism above it.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPillarmanProcedure.execute(arguments, entity);
						return 0;
					}))))
			.then(Commands.literal("path").then(Commands.argument("name", EntityArgument.player())
					.then(Commands.literal("prideful").executes(arguments -> {
						// path mirrors set, with the player before the choice: /spec path @p
						// prideful. Its eleven literals are siblings under one player node, and
						// each is matched by exact text.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// Path procedures get the same context and sender as set's, so the target
						// can be read from the same "name" argument.
						CMDSetSpecPathPridefulProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("shadow").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathShadowProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("street").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathStreetProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("stylish").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathStylishProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("trickster").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// Every path literal has its own executor and procedure; a new path would
						// need a new sibling literal under the same player node.
						CMDSetSpecPathTricksterProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("ultimate").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathUltimateProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("vampire").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// vampire here is a path choice, reached through /spec path, separate from
						// the vampirism specialization under set; the two call different
						// procedures.
						CMDSetSpecPathVampireProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("warrior").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathWarriorProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("wind").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// Like every path executor, this one passes only the context and the
						// sender to its procedure; the level is used only for the fake player
						// lookup.
						CMDSetSpecPathWindProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("wisdom").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetSpecPathWisdomProcedure.execute(arguments, entity);
						return 0;
					}))
					.then(Commands.literal("zombie").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// zombie is the last path literal. The parentheses closing after this
						// executor end the zombie literal, the player node and then the path
						// literal.
						CMDSetSpecPathZombieProcedure.execute(arguments, entity);
						return 0;
					}))))
			.then(Commands.literal("mastery").then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
				// Reached for /spec mastery add <name> <amount>; doubleArg() is unbounded, so an
				// amount such as -2.5 reaches the procedure unchanged.
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				// The added amount stays in the context under "amount"; only the context and the
				// sender are passed.
				CMDAddSpecMasteryProcedure.execute(arguments, entity);
				return 0;
			}))))));
	}
}

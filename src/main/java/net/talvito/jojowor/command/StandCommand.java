/*
 * Registers the operator-only /stand tree. set takes a player and one of nine literal choices.
 * level, exp and skillpoints each split into set and add with a player and a double amount. max
 * and reset take only a player. Every executor resolves the sender, falling back to the level's
 * fake player, and calls one procedure with the command context. Only the set branch passes the
 * level to its procedures: test gets the level and context without the sender, and none gets the
 * context and sender without the level.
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
import net.talvito.jojowor.procedures.CMDAddStandEXPProcedure;
import net.talvito.jojowor.procedures.CMDAddStandLevelProcedure;
import net.talvito.jojowor.procedures.CMDAddStandSkillPointsProcedure;
import net.talvito.jojowor.procedures.CMDSetStandEXPProcedure;
import net.talvito.jojowor.procedures.CMDSetStandGoldExperienceProcedure;
import net.talvito.jojowor.procedures.CMDSetStandHermitPurpleProcedure;
import net.talvito.jojowor.procedures.CMDSetStandHierophantGreenProcedure;
import net.talvito.jojowor.procedures.CMDSetStandKingCrimsonProcedure;
import net.talvito.jojowor.procedures.CMDSetStandLevelProcedure;
import net.talvito.jojowor.procedures.CMDSetStandNoneProcedure;
import net.talvito.jojowor.procedures.CMDSetStandSilverChariotProcedure;
import net.talvito.jojowor.procedures.CMDSetStandSkillPointsProcedure;
import net.talvito.jojowor.procedures.CMDSetStandStarPlatinumProcedure;
import net.talvito.jojowor.procedures.CMDSetStandTestProcedure;
import net.talvito.jojowor.procedures.CMDSetStandTheWorldProcedure;
import net.talvito.jojowor.procedures.CMDStandMaxProcedure;
import net.talvito.jojowor.procedures.CMDStandResetProcedure;

/**
 * /stand: an operator sets, levels, maxes or resets the stand of a player.
 */
@EventBusSubscriber
public class StandCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Permission level 2 is checked once at the root, and every subcommand sits below it. In
		// set, the player comes before the stand literal: /stand set @p the_world.
		event.getDispatcher().register(Commands.literal("stand").requires(s -> s.hasPermission(2))
			.then(Commands.literal("set").then(Commands.argument("name", EntityArgument.player())
					.then(Commands.literal("star_platinum").executes(arguments -> {
						// The source's level is used twice here: as the first argument of the
						// stand procedure and for the fake player fallback.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// This procedure receives the level, the context and the sender in that
						// order, as do the six named stands after it.
						CMDSetStandStarPlatinumProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("the_world").executes(arguments -> {
						// the_world has the same argument layout as star_platinum; only the
						// literal and the procedure differ.
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// The stand literals use underscores because a Brigadier literal is read
						// up to the next space, so a space would split the name.
						CMDSetStandTheWorldProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("hierophant_green").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetStandHierophantGreenProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("silver_chariot").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetStandSilverChariotProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("hermit_purple").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetStandHermitPurpleProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("gold_experience").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// gold_experience and, after it, king_crimson complete the seven named
						// stands whose procedures take the level, the context and the sender.
						CMDSetStandGoldExperienceProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("king_crimson").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						CMDSetStandKingCrimsonProcedure.execute(world, arguments, entity);
						return 0;
					}))
					.then(Commands.literal("test").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// Unlike its siblings, this call takes only the level and the context; the
						// target can still be read from the context's "name" argument.
						CMDSetStandTestProcedure.execute(world, arguments);
						return 0;
					}))
					.then(Commands.literal("none").executes(arguments -> {
						ServerLevel world = arguments.getSource().getLevel();
						double x = arguments.getSource().getPosition().x();
						double y = arguments.getSource().getPosition().y();
						double z = arguments.getSource().getPosition().z();
						Entity entity = arguments.getSource().getEntity();
						if (entity == null)
							entity = FakePlayerFactory.getMinecraft(world);
						// none passes no level: its procedure gets just the context and the
						// sender.
						CMDSetStandNoneProcedure.execute(arguments, entity);
						return 0;
					}))))
			.then(Commands.literal("level")
				.then(Commands.literal("set").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// Form: /stand level set <name> <amount>. doubleArg() has no bounds, so -1 and
					// 1.5 parse as well as whole values; nothing in the parser rounds or clamps
					// them.
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// set and add hand their procedures identical inputs, so the literal is the
					// only thing here that tells them apart.
					CMDSetStandLevelProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// From the console there is no entity, so the fake player of this level is
					// passed and the procedure never gets null as its sender.
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// After this executor, the closing parentheses end the add node and then the
					// level literal, so exp begins as a sibling of level under stand.
					CMDAddStandLevelProcedure.execute(arguments, entity);
					return 0;
				})))))
			.then(Commands.literal("exp")
				.then(Commands.literal("set").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// The argument names "name" and "amount" are shared by all three numeric
					// groups, so their procedures find the target and the value under the same
					// keys.
					CMDSetStandEXPProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// add sits beside set under exp, and Brigadier picks between them by the word
					// that follows exp.
					CMDAddStandEXPProcedure.execute(arguments, entity);
					return 0;
				})))))
			.then(Commands.literal("skillpoints")
				.then(Commands.literal("set").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					// skillpoints has the same set and add shape as level and exp; each of the six
					// numeric executors calls its own procedure.
					CMDSetStandSkillPointsProcedure.execute(arguments, entity);
					return 0;
				}))))
				.then(Commands.literal("add").then(Commands.argument("name", EntityArgument.player()).then(Commands.argument("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
					ServerLevel world = arguments.getSource().getLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null)
						entity = FakePlayerFactory.getMinecraft(world);
					CMDAddStandSkillPointsProcedure.execute(arguments, entity);
					return 0;
				})))))
			.then(Commands.literal("max").then(Commands.argument("name", EntityArgument.player()).executes(arguments -> {
				// max ends at the player node with no amount, so /stand max @p runs directly;
				// reset below has the same shape.
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				// max passes only the context and the sender; no level is handed over.
				CMDStandMaxProcedure.execute(arguments, entity);
				return 0;
			})))
			.then(Commands.literal("reset").then(Commands.argument("name", EntityArgument.player()).executes(arguments -> {
				// The source's level is read here only for the fake player fallback when there is
				// no sending entity.
				ServerLevel world = arguments.getSource().getLevel();
				double x = arguments.getSource().getPosition().x();
				double y = arguments.getSource().getPosition().y();
				double z = arguments.getSource().getPosition().z();
				Entity entity = arguments.getSource().getEntity();
				if (entity == null)
					entity = FakePlayerFactory.getMinecraft(world);
				CMDStandResetProcedure.execute(arguments, entity);
				// Like every executor in this tree, reset returns 0 as its result count, so the
				// command's numeric result does not show whether the procedure changed anything.
				return 0;
			}))));
	}
}

/*
 * Handles use of an empty stand disc. When time is not globally stopped and the user is a player
 * whose stand is not "None", it removes one item from the used stack and plays a removal sound to
 * all players. One server tick later it gives the player a stand disc item for their current
 * stand, named after them and labelled with stand, skin, level and experience. It also awards the
 * jojowor:use_stand_disc advancement if it is not yet done. Player values come from the
 * PLAYER_VARIABLES attachment, and the time stop flag comes from MapVariables for the given world.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Holds no state and has only the static entry point, so callers pass the world, the position, the
 * user and the used stack on every call.
 */
public class StandDiscEmptyUsedProcedure {
	/**
	 * x, y and z are used only as the command source position, so ~ ~ ~ in the playsound command
	 * resolves to that point. The give commands name the player by UUID, so the position does not
	 * change who receives the disc. itemstack is the stack being used, and it loses one item when
	 * all the gates below pass.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any world or player data is read, so nothing is
		// consumed, played, given or awarded.
		if (entity == null)
			return;
		// Three gates must all hold: TimeStopGlobal is false, the entity is a Player, and
		// PlayerStand is not exactly "None". A non-player entity or a stand-less player leaves
		// everything unchanged. The comparison is case-sensitive, so "none" in lowercase would
		// pass this gate.
		if (!(JojoworModVariables.MapVariables.get(world).TimeStopGlobal) && entity instanceof Player && !((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("None")) {
			// The shrink happens at once and on any level, including one that is not a
			// ServerLevel. The new disc appears only later, through the queued task, and only on a
			// server level.
			itemstack.shrink(1);
			// Commands run only on a ServerLevel, at permission level 4 and with suppressed
			// output, so no command feedback reaches chat. The @a target plays the sound for all
			// players at x, y, z with volume 1 and pitch 1.
			if (world instanceof ServerLevel _server)
				_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
						"playsound jojowor:disc_remove player @a ~ ~ ~ 1 1");
			// The delay of 1 defers the give to a later server tick. Because the lambda reads
			// PLAYER_VARIABLES when it runs, the disc records the player's stand, skin, level and
			// EXP as they are at that tick, not at the moment of use. The chain compares
			// PlayerStand with seven exact names in turn. A value matching none of them runs no
			// command, so no disc is given.
			JojoworMod.queueServerWork(1, () -> {
				// Every branch builds the same give command. Branches differ only in the item id
				// and in the translation key used for the stand name on the Stand lore line.
				// Supporting another stand takes a new branch with its own item id and key.
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Star Platinum")) {
					// The /give target is the player's UUID, and the custom name starts with the
					// player's display name as a string. The lore has three lines: stand, skin and level.
					// Level, EXP and max EXP pass through DecimalFormat("##"), which drops the
					// fraction and rounds half-even. For example, level 3, EXP 37.6 and max 100
					// show as "Level: 3 (38/100)", and 12.5 shows as "12". The CopyStandInfo: 1b
					// custom data tag is set on every disc this procedure gives.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_star_platinum[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.starplatinum").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("The World")) {
					// Same command layout as the Star Platinum branch, giving
					// jojowor:stand_disc_the_world with the jojowor.stand.theworld name on the
					// Stand line.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_the_world[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.theworld").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Test")) {
					// Same layout, giving jojowor:stand_disc_test with the jojowor.stand.test
					// name. It matches only when PlayerStand is exactly "Test".
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_test[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.test").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Gold Experience")) {
					// Same layout, giving jojowor:stand_disc_gold_experience with the
					// jojowor.stand.goldexperience name.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_gold_experience[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.goldexperience").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("King Crimson")) {
					// Same layout, giving jojowor:stand_disc_king_crimson with the
					// jojowor.stand.kingcrimson name.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_king_crimson[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.kingcrimson").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hierophant Green")) {
					// Same layout, giving jojowor:stand_disc_hierophant_green with the
					// jojowor.stand.hierophantgreen name.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_hierophant_green[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.hierophantgreen").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Silver Chariot")) {
					// Same layout, giving jojowor:stand_disc_silver_chariot with the
					// jojowor.stand.silverchariot name.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_silver_chariot[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.silverchariot").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand).equals("Hermit Purple")) {
					// Same layout, giving jojowor:stand_disc_hermit_purple with the
					// jojowor.stand.hermitpurple name. This is the last branch, and the chain has
					// no final else.
					if (world instanceof ServerLevel _server)
						_server.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _server, 4, "", Component.literal(""), _server.getServer(), null).withSuppressedOutput(),
								"give " + entity.getStringUUID() + " jojowor:stand_disc_hermit_purple[custom_name='[\"\",{\"text\":\"" + entity.getDisplayName().getString() + "\\"
										+ Component.translatable("jojowor.feedback.standdisc").getString() + "\",\"italic\":false}]',lore=['[\"\",{\"text\":\"Stand: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ Component.translatable("jojowor.stand.hermitpurple").getString() + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Skin: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin + "\",\"italic\":false,\"color\":\"yellow\"}]','[\"\",{\"text\":\"Level: \",\"italic\":false,\"color\":\"gold\"},{\"text\":\""
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel) + " (" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP) + "/"
										+ new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) + ")\",\"italic\":false,\"color\":\"yellow\"}]'],custom_data={CopyStandInfo: 1b}]");
				}
			});
			// This block runs right after queuing, so the advancement is granted one tick before
			// the disc arrives. The condition skips the award when the advancement is already
			// done. For an entity that is not a ServerPlayer, the ternary yields false, the
			// negation becomes true, and the inner ServerPlayer check then does nothing.
			if (!(entity instanceof ServerPlayer _plr ? (_plr.level() instanceof ServerLevel && _plr.getAdvancements().getOrStartProgress(_plr.server.getAdvancements().get(ResourceLocation.parse("jojowor:use_stand_disc"))).isDone()) : false)) {
				// This cast repeats the type test from the condition above, because the pattern
				// variable bound there is not in scope inside the block.
				if (entity instanceof ServerPlayer _player) {
					// The advancement is looked up by id from the server's registry on every use.
					// An id that is not registered yields null, which the next check handles.
					AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("jojowor:use_stand_disc"));
					// A missing advancement skips the award entirely, and no error is raised.
					if (_adv != null) {
						// getOrStartProgress returns the player's progress record for this
						// advancement and creates one if the player has none yet.
						AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
						// This repeats the completion test from the outer condition on the fresh
						// progress object. It keeps the award loop from running for a player who
						// already has the advancement.
						if (!_ap.isDone()) {
							// The loop awards each criterion that is still remaining, so the
							// advancement completes whatever number of criteria it defines. For
							// example, with two criteria of which one is already met, only the
							// other is awarded here.
							for (String _criteria : _ap.getRemainingCriteria())
								_player.getAdvancements().award(_adv, _criteria);
						}
					}
				}
			}
		}
	}
}

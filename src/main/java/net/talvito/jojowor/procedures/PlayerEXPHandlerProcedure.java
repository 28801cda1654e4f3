/*
 * Turns accumulated experience into levels after every player tick, for two tracks with identical
 * rules: player and Stand. When EXP reaches its max, the max is subtracted from EXP. If the level
 * is below 999, the threshold then rises by 25, the level goes up by one and 5 skill points are
 * added, capped at 999. On the server, an action-bar message shows the resulting level. Each track
 * gains at most one level per call, so a surplus above the new threshold is converted on later
 * ticks. All values live in the player's PLAYER_VARIABLES data and are synced after each write.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class PlayerEXPHandlerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Public overload for callers without an event; it forwards a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Uses >=, so EXP exactly equal to the max levels up and leaves 0. For example, EXP 130
		// with max 100 at level 3 becomes EXP 30, max 125, level 4, with 5 more skill points.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.PlayerEXP = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerEXP - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP;
				_vars.syncPlayerVariables(entity);
			}
			// At level 999, EXP is still reduced by the max, but the level and threshold stay the
			// same and the message still shows 999.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerLevel < 999) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.PlayerMaxEXP = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerMaxEXP + 25;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.PlayerLevel = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerLevel + 1;
					_vars.syncPlayerVariables(entity);
				}
				// The check is strict, so a sum of exactly 999 takes the else branch, which sets
				// the same value. For example, 996 points would reach 1001 and are set to 999
				// instead.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints + 5 < 999) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.PlayerSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerSkillPoints + 5;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.PlayerSkillPoints = 999;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
			// The message is sent only on the server. Passing true shows it in the action bar
			// rather than in chat. DecimalFormat("##") prints the level without a fractional part,
			// so 4.0 shows as "4". The § codes make the number yellow and bold.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("jojowor.prompt.playerlevelup").getString() + " ›› " + "§e§l" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerLevel))),
						true);
		}
		// The Stand track repeats the player rules with its own EXP, max, level and skill-point
		// fields.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP >= (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.StandEXP = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEXP - (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP;
				_vars.syncPlayerVariables(entity);
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel < 999) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandMaxEXP = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandMaxEXP + 25;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.StandLevel = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel + 1;
					_vars.syncPlayerVariables(entity);
				}
				// This check uses <=, so a sum of exactly 999 is added directly. Either way, Stand
				// skill points end at most at 999.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints + 5 <= 999) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSkillPoints = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkillPoints + 5;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSkillPoints = 999;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal(
						(Component.translatable("jojowor.prompt.standlevelup").getString() + " ›› " + "§e§l" + new DecimalFormat("##").format((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandLevel))),
						true);
		}
	}
}

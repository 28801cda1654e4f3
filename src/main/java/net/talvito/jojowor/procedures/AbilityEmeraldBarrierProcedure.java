/*
 * Runs one use of the "Emerald Barrier" ability as a two-step corner selection stored in the
 * entity's player variables. When BlockKey is off, a use with no pending corner ray-traces up to
 * four blocks along the entity's view and saves the block it reaches in TentacleX/Y/Z. The next
 * use ray-traces again for a second corner, clears the saved one and logs both corners. Every call
 * then copies a cooldown into each ability slot named "Emerald Barrier", as long as NoCooldowns is
 * off and AbilityBar is 1 or 2. Uses therefore pair up: odd uses pick a first corner and even uses
 * complete it.
 */
package net.talvito.jojowor.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityEmeraldBarrierProcedure {
	/**
	 * Returns at once for a null entity. Every other path ends in the cooldown step, so with
	 * BlockKey set only InputDelay changes and any matching slots receive the initial Cooldown of
	 * 0.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		Entity TargetValue = null;
		boolean BlockStop = false;
		boolean Multiple = false;
		double Cooldown = 0;
		double MaxTarget = 0;
		double MinMaxValue = 0;
		double X = 0;
		double Z = 0;
		double Dist = 0;
		double X1 = 0;
		double X2 = 0;
		double Y1 = 0;
		double Y2 = 0;
		double Z1 = 0;
		double Z2 = 0;
		double BlockTime = 0;
		BlockStop = false;
		// Slot names are compared with this exact string using equals, so a slot holding a
		// different spelling or case gets no cooldown.
		Ability = "Emerald Barrier";
		{
			JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// Set on every call before the BlockKey test, so it applies even when no corner is
			// taken.
			_vars.InputDelay = 10;
			_vars.syncPlayerVariables(entity);
		}
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).BlockKey)) {
			// All three stored coordinates at zero means no first corner is pending. A first
			// corner that really lies at block 0,0,0 is therefore read as unset, and the next use
			// picks a new first corner instead of completing the barrier.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleX == 0) && (entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleY == 0)
					&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleZ == 0)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// The ray starts at the eye and runs four blocks along the look vector,
					// stopping on block collision shapes and passing through fluids. If nothing is
					// hit, the result's position is the block at the ray's end, so a corner is set
					// even when aiming at air.
					_vars.TentacleX = entity.level()
							.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.getBlockPos().getX();
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.TentacleY = entity.level()
							.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.getBlockPos().getY();
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.TentacleZ = entity.level()
							.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.getBlockPos().getZ();
					_vars.syncPlayerVariables(entity);
				}
				// Shown only on the server side and only to players; passing true puts the message
				// in the action bar rather than chat.
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("First Position Set!")), true);
				// The first corner costs a fixed cooldown of 1, whatever the StandSpeed.
				Cooldown = 1;
			} else {
				// Copied into locals before the stored values are zeroed below, so the log still
				// reports the first corner.
				X1 = entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleX;
				Y1 = entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleY;
				Z1 = entity.getData(JojoworModVariables.PLAYER_VARIABLES).TentacleZ;
				// Same four-block ray as for the first corner, cast once per axis.
				X2 = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
								entity))
						.getBlockPos().getX();
				Y2 = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
								entity))
						.getBlockPos().getY();
				Z2 = entity.level()
						.clip(new ClipContext(entity.getEyePosition(1), entity.getEyePosition(1).add(entity.getViewVector(1).scale(4)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE,
								entity))
						.getBlockPos().getZ();
				BlockTime = 100;
				// StandSpeed 0 gives 6, and 100 gives floor(6 - 3.03) = 2. At 198 the result is 0,
				// and above 198 it turns negative: 200 gives floor(-0.06) = -1.
				Cooldown = Math.floor(6 - entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed / 33);
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal(("Barrier Placed")), true);
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Zeroing all three coordinates sends the next use back to the first-corner
					// branch.
					_vars.TentacleX = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.TentacleY = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.TentacleZ = 0;
					_vars.syncPlayerVariables(entity);
				}
				// DecimalFormat("##.##") prints the whole-number coordinates without decimals, so
				// -12.0 appears as -12, and BlockTime appears as 100.
				JojoworMod.LOGGER.debug("Barrier Placed: " + new DecimalFormat("##.##").format(X1) + "," + new DecimalFormat("##.##").format(Y1) + "," + new DecimalFormat("##.##").format(Z1)
						+ ", " + new DecimalFormat("##.##").format(X2) + "," + new DecimalFormat("##.##").format(Y2) + "," + new DecimalFormat("##.##").format(Z2) + ", "
						+ new DecimalFormat("##").format(BlockTime));
			}
		}
		// The whole cooldown step is skipped when NoCooldowns is set or AbilityBar is anything
		// other than 1 or 2.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES).NoCooldowns)
				&& (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1 || entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2)) {
			// Each of the ten slots is tested on its own, so if the ability sits in several slots,
			// every one of them receives the same Cooldown.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1a).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown1a = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2a).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown2a = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3a).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown3a = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4a).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown4a = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5a).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown5a = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			// The b slots are written under the same condition as the a slots, whether AbilityBar
			// is 1 or 2.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability1b).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown1b = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability2b).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown2b = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability3b).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown3b = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability4b).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown4b = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).Ability5b).equals(Ability)) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown5b = Cooldown;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}

/*
 * Handles a press or release of the block key: it flips the BlockKey flag, then decides whether
 * the player may act under the world's time-stop state and current ability inputs. On press it
 * sets a Block or Guard state, with Guard also opening a parry window when ParryCooldown is 0. On
 * release it clears block and ability state, resummons or desummons the stand through
 * SummonStandKeyProcedure or StandDesummoningProcedure, and resets the animation. State lives in
 * the player variables and the world's MapVariables, and each player-variable write is followed by
 * syncPlayerVariables.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class BlockingKeyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean gate = false;
		boolean isGlobalStopActive = false;
		boolean timeStopCheck = false;
		boolean WorldStopConditions = false;
		// The toggle runs first, so everything below reads the new BlockKey value: true means the
		// key was just pressed, false means it was just released.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockKey = true;
				_vars.syncPlayerVariables(entity);
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockKey = false;
				_vars.syncPlayerVariables(entity);
			}
		}
		timeStopCheck = false;
		JojoworModVariables.MapVariables world_vars = JojoworModVariables.MapVariables.get(world);
		isGlobalStopActive = world_vars.TimeStopGlobal;
		String globalStopOrigin = world_vars.TimeStopGlobalOrigin;
		// While a global time stop is active, only the living entity whose display name equals
		// TimeStopGlobalOrigin, or one carrying TIMESTOP_MOVEMENT, may go on; with no time stop
		// everyone passes. When refused, the method ends with only the BlockKey flip applied.
		if (isGlobalStopActive) {
			if (entity instanceof LivingEntity _livingEntity) {
				boolean isStopOrigin = entity.getDisplayName().getString().equals(globalStopOrigin);
				boolean hasStopEffectBypass = _livingEntity.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
				if (isStopOrigin || hasStopEffectBypass) {
					timeStopCheck = true;
				} else {
					timeStopCheck = false;
				}
			} else {
				timeStopCheck = false;
			}
		} else {
			timeStopCheck = true;
		}
		// Blocking is refused while an ability is held, any of ability keys 1 to 5 is down, or
		// BlockingCooldown is non-zero; each check only clears the flag, so their order does not
		// matter.
		if (timeStopCheck) {
			WorldStopConditions = true;
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3 == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4 == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5 == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility == true) {
				WorldStopConditions = false;
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingCooldown != 0) {
				WorldStopConditions = false;
				// The cooldown notice goes to the action bar (second argument true) and is sent
				// only when not on the client side.
				if (entity instanceof Player _player && !_player.level().isClientSide()) {
					_player.displayClientMessage(Component.literal("" + ChatFormatting.RED + "" + Component.translatable("jojowor.feedback.blockcooldown").getString()), true);
				}
			}
			if (WorldStopConditions) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// A very large InputDelay is set while the block key is down; both release
						// branches set it back to 0.
						_vars.InputDelay = 99999;
						_vars.syncPlayerVariables(entity);
					}
					// Sneaking while idle or already blocking upgrades to Guard, and a
					// ParryCooldown of 0 also sets ParryTimer to 10 and ParryCooldown to 3. A
					// Guard state is left unchanged when not sneaking, since the plain branch only
					// acts on an empty state.
					if (entity.isShiftKeyDown()) {
						if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("") || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Block")) && !gate) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.BlockingState = "Guard";
								_vars.syncPlayerVariables(entity);
							}
							if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ParryCooldown == 0) {
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.ParryTimer = 10;
									_vars.syncPlayerVariables(entity);
								}
								{
									JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.ParryCooldown = 3;
									_vars.syncPlayerVariables(entity);
								}
							}
							gate = true;
						}
					} else {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("") && !gate) {
							{
								JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.BlockingState = "Block";
								_vars.syncPlayerVariables(entity);
							}
							gate = true;
						}
					}
				} else if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
					{
						// Release clears the held ability, block state and input delay; a fully
						// summoned stand is flagged for ManualResummon and handed to
						// SummonStandKeyProcedure, while a half-summoned one is cleared and handed
						// to StandDesummoningProcedure.
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.AbilityHeld = "";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.BlockingState = "";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.InputDelay = 0;
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.ManualResummon = true;
							_vars.syncPlayerVariables(entity);
						}
						SummonStandKeyProcedure.execute(world, x, y, z, entity);
					} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						StandDesummoningProcedure.execute(world, entity);
					}
					// The empty animation name resets the player's animation: the client applies
					// it locally, while the server sends it to every player in the entity's
					// dimension.
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
					}
					if (!world.isClientSide() && (entity instanceof Player _plr0))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.JojoworModAnimationMessage("", (entity.getId()), false));
				}
			} else {
				// When blocking is refused, a release still runs the same cleanup as above, so
				// state set by an earlier press is cleared even if an ability key is down or the
				// cooldown is running at release; a refused press changes nothing beyond the
				// BlockKey flip.
				if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.AbilityHeld = "";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.BlockingState = "";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.InputDelay = 0;
						_vars.syncPlayerVariables(entity);
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.ManualResummon = true;
							_vars.syncPlayerVariables(entity);
						}
						SummonStandKeyProcedure.execute(world, x, y, z, entity);
					} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						StandDesummoningProcedure.execute(world, entity);
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
					}
					if (!world.isClientSide() && (entity instanceof Player _plr1))
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new SetupAnimationsProcedure.JojoworModAnimationMessage("", (entity.getId()), false));
				}
			}
		}
	}
}

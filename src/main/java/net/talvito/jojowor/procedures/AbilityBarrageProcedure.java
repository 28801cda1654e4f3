/*
 * Starts or ends a held Barrage for a player, depending on whether a key bound to Barrage is down.
 * On a press, it marks the hold in the player's synced variables and sets how long the hold may
 * last. On a release, or once that duration is used up, it does the following in order: stops the
 * stand's barrage sound, clears the hold state, writes a cooldown into each slot bound to Barrage,
 * changes the stand's summon state and clears the player's animation. Every write to
 * PlayerVariables is followed by syncPlayerVariables. Entities that are not players are ignored.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityBarrageProcedure {
	/**
	 * The coordinates serve only as the origin of the stopsound command source and are passed on
	 * to SummonStandKeyProcedure. All player state is read from the PLAYER_VARIABLES attachment.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String ability = "";
		double cooldown = 0;
		double bonus = 0;
		boolean gate = false;
		boolean keyHeld = false;
		if (entity != null && entity instanceof Player) {
			// GREATEST_HIGH adds 20 to the stat behind the cooldown, which shortens it by one step
			// of the division by 20.
			if (entity instanceof LivingEntity _livEnt35 && _livEnt35.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
				bonus = 20;
			} else {
				bonus = 0;
			}
			// The cooldown uses PlayerAgility when no stand is out, and StandSpeed when the stand
			// is fully or half summoned. Example: StandSpeed 60 with no bonus gives floor(10 - 3)
			// = 7, and with GREATEST_HIGH it gives floor(10 - 80/20) = 6. StandSpeed 70 gives
			// floor(6.5) = 6. A stat plus bonus above 200 makes the result negative.
			if (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned)) {
				cooldown = Math.floor(10 - (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + bonus) / 20);
			} else {
				cooldown = Math.floor(10 - (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + bonus) / 20);
			}
			gate = false;
			ability = "Barrage";
			keyHeld = false;
			// keyHeld was just set to false, so this scan always runs. It sets keyHeld when
			// Barrage sits in any of slots 1 to 5 on either the a or the b bar and that slot's key
			// is down. The two bars share AbilityKey1 to AbilityKey5.
			if (!keyHeld) {
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4 == true) {
					keyHeld = true;
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5 == true) {
					keyHeld = true;
				}
			}
			// A hold whose duration has run out ends as a release does (BarrageHoldHandlerProcedure
			// calls this then, with the key still down).
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityHeld.equals(ability) && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HeldAbilityDuration <= 0)
				keyHeld = false;
			// The press path only sets up the hold. Cooldowns, the sound stop and stand changes
			// all wait for the release path.
			if (keyHeld) {
				// BlockKey stops a hold from starting, and the release path below then does
				// nothing, as it runs only for a held Barrage.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey == false) {
					{
						// HoldingAbility and AbilityHeld together mark Barrage as the running
						// hold. The release branch and the duration check above both test
						// AbilityHeld.
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.AbilityHeld = "Barrage";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// InputDelay stays at 99999 for the whole hold and is lowered to 5 on
						// release.
						_vars.InputDelay = 99999;
						_vars.syncPlayerVariables(entity);
					}
					// Hold length is 5 plus a twentieth of PlayerAgility with no stand out, or of
					// StandEndurance with a stand out. For example, StandEndurance 100 gives 10.
					// Once the value is 0 or below, the check before this branch treats the call
					// as a release.
					if (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned)) {
						{
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.HeldAbilityDuration = 5 + ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility / 20;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.HeldAbilityDuration = 5 + ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 20;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
			} else if (!keyHeld && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityHeld.equals(ability)) {
				// Only Star Platinum and The World have a barrage sound to stop, and only on a
				// ServerLevel. Any other stand skips straight to the state reset. The command runs
				// at permission level 4 with suppressed output and stops the sound in the player
				// category for all players.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"stopsound @a player jojowor:sp_barrage");
				} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "",
								Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"stopsound @a player jojowor:tw_barrage");
				}
				{
					// Clearing AbilityHeld means a second call after release finds no held Barrage
					// and does nothing more.
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.HoldingAbility = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityHeld = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.InputDelay = 5;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// Zeroing HeldAbilityDuration keeps a leftover count from carrying into the
					// next hold.
					_vars.HeldAbilityDuration = 0;
					_vars.syncPlayerVariables(entity);
				}
				// Every release resets voiceLineCooldown in persistent data to 0.
				entity.getPersistentData().putDouble("voiceLineCooldown", 0);
				// When NoCooldowns is set, no slot gets a cooldown. Otherwise, cooldowns apply
				// only when AbilityBar is 1 or 2, and every slot on either bar that holds Barrage
				// gets the same value. A Barrage bound in two slots therefore starts both
				// cooldowns.
				if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns) {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				// With StandSummoned set, that flag is cleared and ManualResummon is set before
				// SummonStandKeyProcedure runs. With only StandHalfSummoned set, that flag is
				// cleared and StandDesummoningProcedure runs. With neither set, the stand is left
				// as it is.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.ManualResummon = true;
						_vars.syncPlayerVariables(entity);
					}
					SummonStandKeyProcedure.execute(world, x, y, z, entity);
				} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandHalfSummoned = false;
						_vars.syncPlayerVariables(entity);
					}
					StandDesummoningProcedure.execute(world, entity);
				}
				// The animation is cleared on both sides: directly on the client, and from the
				// server by sending an empty-animation message to every player in this player's
				// dimension. The cast to Player holds because the outer check admits only players.
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
				}
				if (!world.isClientSide() && (entity instanceof Player)) {
					PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
				}
			}
		}
	}
}

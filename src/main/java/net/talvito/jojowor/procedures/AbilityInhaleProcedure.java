/*
 * Handles the Inhale ability for a player as a hold-and-release action driven by the per-player
 * variable record. The method first scans the ten ability slots (1a–5a, 1b–5b) for one named
 * "Inhale" whose key flag AbilityKey1–AbilityKey5 is set; AbilityKey1Procedure, for one, flips its
 * flag on every call. While Inhale is held, the method marks the player as holding it and pushes
 * InputDelay very high. Once no matching key is set, it clears that hold state and puts every slot
 * holding Inhale on a speed-based cooldown. If the stand was summoned, it also clears that flag
 * before calling SummonStandKeyProcedure.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityInhaleProcedure {
	/**
	 * Does nothing for a null entity or a non-player; the world and coordinates are only passed on
	 * to SummonStandKeyProcedure. The held or released decision is made fresh on every call from
	 * the key flags, so a call made after a key flag flips back to false takes the release path.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		double Cooldown = 0;
		double i = 0;
		double Current = 0;
		double dx = 0;
		double dz = 0;
		boolean Active = false;
		boolean AbilityEquipped = false;
		boolean AbilityHeld = false;
		if (entity instanceof Player) {
			// Cooldown shrinks as StandSpeed grows: StandSpeed 40 gives floor(10 - 2) = 8,
			// StandSpeed 30 gives floor(8.5) = 8, and StandSpeed above 200 gives a negative value,
			// which is stored as is.
			Cooldown = Math.floor(10 - ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 20);
			Active = (false);
			Ability = "Inhale";
			AbilityHeld = (false);
			// AbilityHeld was just set to false, so this scan always runs; any one matching slot
			// is enough to set it, and later matches leave it true.
			if (AbilityHeld == false) {
				// && binds tighter than ||, so each test is true exactly when the slot's ability
				// name equals "Inhale" and that slot number's key flag is set; the leading false
				// has no effect.
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
					AbilityHeld = true;
				}
				// The b slots reuse the same key flags as the a slots, so Inhale in slot 1b is
				// held through AbilityKey1 just like slot 1a.
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4) {
					AbilityHeld = true;
				}
				if (false || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
					AbilityHeld = true;
				}
			}
			if (AbilityHeld == true) {
				// When BlockKey is set, a held Inhale changes nothing at all, not even
				// HoldingAbility, so any earlier hold state stays as it was.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey == false) {
					{
						// Each field is fetched, written and synced in its own block, so every
						// assignment is followed by its own sync call.
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.HoldingAbility = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.AbilityHeld = "Inhale";
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// InputDelay stays at 99999 for as long as the hold lasts; only the
						// release path brings it back down to 5.
						_vars.InputDelay = 99999;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// Hold duration grows with StandEndurance: endurance 30 gives 5 + 3 = 8,
						// and endurance 0 gives 5.
						_vars.HeldAbilityDuration = 5 + ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance / 10;
						_vars.syncPlayerVariables(entity);
					}
				}
			} else if (AbilityHeld == false) {
				{
					// Release path: undoes the four hold fields in the same order they were set,
					// leaving AbilityHeld empty and HeldAbilityDuration at 0. It runs on any call
					// where no matching key is set, including one where the player never held
					// Inhale at all.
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
					_vars.HeldAbilityDuration = 0;
					_vars.syncPlayerVariables(entity);
				}
				// Cooldowns are skipped entirely when NoCooldowns is set or when AbilityBar is
				// anything other than 1 or 2. Every slot holding Inhale gets the same Cooldown
				// value, so Inhale placed in both 2a and 4b puts both slots on cooldown.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns == false) {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1
							|| ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5a = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						// The b-slot cooldowns get the same value as the a slots, whichever of the
						// two bars is active.
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown1b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown2b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown3b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown4b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.Cooldown5b = Cooldown;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				// A summoned stand is marked as unsummoned and ManualResummon is set before
				// SummonStandKeyProcedure runs, so that call happens after both flags are already
				// written and synced; an unsummoned stand skips this step.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned == true) {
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
				}
			}
		}
	}
}

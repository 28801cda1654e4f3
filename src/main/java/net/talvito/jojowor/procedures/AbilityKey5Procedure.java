/*
 * Toggles the player's AbilityKey5 flag on each call and, unless the player is stunned, sets
 * AbilityUsed and, in "Keybind" switch mode, runs the slot 5 or slot 10 ability chosen by
 * AbilityBar; every change is synced.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityKey5Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entities that are not players do nothing.
		if (entity != null && entity instanceof Player) {
			if (!((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5))) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey5 = true;
					_vars.syncPlayerVariables(entity);
				}
			} else if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityKey5))) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey5 = false;
					_vars.syncPlayerVariables(entity);
				}
			}
			// The flag has already flipped by this point, so a stunned player still toggles it,
			// but no ability runs.
			if (!(entity instanceof LivingEntity _livEnt0 && _livEnt0.hasEffect(JojoworModMobEffects.STUN))) {
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityUsed = true;
					_vars.syncPlayerVariables(entity);
				}
				if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES).SwitchMode).equals("Keybind"))) {
					// AbilityBar 1.0 selects slot 5 and 2.0 selects slot 10; any other value runs
					// neither.
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 1.0) {
						UseAbilitiesSlot5Procedure.execute(world, x, y, z, entity);
					}
					if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).AbilityBar == 2.0) {
						UseAbilitiesSlot10Procedure.execute(world, x, y, z, entity);
					}
				}
			}
		}
	}
}

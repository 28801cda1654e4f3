package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Handles ability key 2. AbilityKey2 flips on every call, so it only matches the real key state if
 * calls come in press and release pairs.
 */
public class AbilityKey2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == false) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey2 = true;
					_vars.syncPlayerVariables(entity);
				}
			} else if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2 == true) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityKey2 = false;
					_vars.syncPlayerVariables(entity);
				}
			}
			// The flag is toggled before the stun check, so it stays in step while stunned. A
			// stunned player gets no AbilityUsed and no ability.
			if (!(entity instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(JojoworModMobEffects.STUN))) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityUsed = true;
					_vars.syncPlayerVariables(entity);
				}
				// Only Keybind mode fires anything here: slot 2 on bar 1, slot 7 on bar 2. In
				// other modes the key just flips its flag and sets AbilityUsed.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).SwitchMode.equals("Keybind")) {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1) {
						UseAbilitiesSlot2Procedure.execute(world, x, y, z, entity);
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
						UseAbilitiesSlot7Procedure.execute(world, x, y, z, entity);
					}
				}
			}
		}
	}
}

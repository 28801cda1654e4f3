/*
 * Starts the Time Stop cooldown for the entity passed in. For a player, one cooldown value is
 * derived from the StandSpeed player variable. It is written into every one of the ten ability
 * slots (1a to 5a, 1b to 5b) that holds "Time Stop", with a sync after each write. DIOEntity and
 * JotaroKujoEntity instead get a fixed value in their own entity data, and any other entity is
 * left unchanged.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.entity.DIOEntity;
import net.talvito.jojowor.entity.JotaroKujoEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TimestopMovementEndProcedure {
	public static void execute(Entity entity) {
		// A null entity returns at once with nothing changed.
		if (entity == null)
			return;
		double timestopCooldown = 0;
		boolean diodone = false;
		String maxTime = "";
		if (entity instanceof Player) {
			diodone = false;
			// Faster stands get a shorter cooldown: the speed is divided by 1.66, subtracted from
			// 120, divided by 4 and floored. StandSpeed 0 gives floor(120 / 4) = 30. StandSpeed
			// 33.2 gives 33.2 / 1.66 = 20, then floor(100 / 4) = 25.
			timestopCooldown = Math.floor((120 - ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 1.66) / 4);
			// Slots store their ability as a name string, so a slot matches only when its text
			// equals "Time Stop" exactly, since String.equals is case-sensitive.
			maxTime = "Time Stop";
			// Start the cooldown on every slot that holds Time Stop and is not already cooling down
			if (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns)
					&& ((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1)
							|| (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2))) {
				// Nothing below runs when NoCooldowns is set or AbilityBar holds any value other
				// than 1 or 2. Inside, the ten slots are tested one after another rather than as
				// alternatives, so Time Stop placed in several slots puts the cooldown on each of
				// them.
				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1a == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					// A slot whose cooldown is already nonzero fails the test above, so its
					// remaining count is kept rather than reset to the new value.
					_vars.Cooldown1a = timestopCooldown;
					// The sync runs right after each write, so several matching slots mean several
					// separate sync calls.
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2a == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown2a = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3a == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown3a = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4a == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown4a = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5a == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown5a = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown1b == 0))) {{
					// The b slots follow the same rule as the a slots, each with its own cooldown
					// field.
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown1b = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown2b == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown2b = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown3b == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown3b = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown4b == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown4b = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}				if (((((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(maxTime))
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Cooldown5b == 0))) {{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.Cooldown5b = timestopCooldown;
					_vars.syncPlayerVariables(entity);
				}
}			}
		} else if (entity instanceof DIOEntity) {
			// Non-player time stoppers keep their cooldown in synced entity data. It is always set
			// to 20 regardless of stand speed, overwriting any value already there.
			if (entity instanceof DIOEntity _datEntSetI)
				_datEntSetI.getEntityData().set(DIOEntity.DATA_TimestopCooldown, 20);
		} else if (entity instanceof JotaroKujoEntity) {
			// These branches are else-if, so an entity is handled by at most one of the three
			// paths.
			if (entity instanceof JotaroKujoEntity _datEntSetI)
				_datEntSetI.getEntityData().set(JotaroKujoEntity.DATA_TimestopCooldown, 20);
		}
	}
}

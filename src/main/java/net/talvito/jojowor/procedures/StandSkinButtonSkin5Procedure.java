package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Stand skins page, skin slot 5: the skin ReturnStandSkin5Procedure names for the player's stand. It is picked
 * (GUISelectedEntry) so the preview shows it, and worn (StandSkin) when StandSkinsUnlocked holds
 * it, which clears the pick.
 */
public class StandSkinButtonSkin5Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String skin = "";
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Star Platinum")) {
			skin = "SFC";
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("The World")) {
			skin = "Metallic";
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand).equals("Hierophant Green")) {
			skin = "Yellow";
		}
		if (skin.isEmpty())
			return;
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			_vars.GUISelectedEntry = skin;
			if ((_vars.StandSkinsUnlocked).contains(skin + ", ")) {
				_vars.StandSkin = skin;
				_vars.GUISelectedEntry = "";
			}
			_vars.syncPlayerVariables(entity);
		}
	}
}

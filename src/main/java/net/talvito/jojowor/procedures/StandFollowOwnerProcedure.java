package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Keeps a full stand by its owner each tick, when the owner is a player with the stand summoned:
 * at the owner's position plus StandOffsetX/Y/Z turned by the owner's yaw plus StandRotation (X
 * ahead and Z to the owner's left, the skins page's "Forward / backward" and "Left / right"),
 * facing as the owner does. A stand put forward
 * steps into the owner's place, at the offset's height. Returns the idle animation StandIdle picks
 * ("idle", "idle_1", "idle_2"); any other stand is left where it is and idles with "idle".
 */
public class StandFollowOwnerProcedure {
	public static String execute(Entity entity, boolean forward) {
		if (!(entity instanceof TamableAnimal _stand && _stand.getOwner() instanceof Player _owner) || !_owner.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned)
			return "idle";
		JojoworModVariables.PlayerVariables _vars = _owner.getData(JojoworModVariables.PLAYER_VARIABLES);
		double x = forward ? 0 : _vars.StandOffsetX, z = forward ? 0 : _vars.StandOffsetZ;
		double angle = Math.toRadians(_owner.getYRot() + _vars.StandRotation);
		entity.moveTo(_owner.getX() - x * Math.sin(angle) + z * Math.cos(angle), _owner.getY() + _vars.StandOffsetY, _owner.getZ() + x * Math.cos(angle) + z * Math.sin(angle), _owner.getYRot(), _owner.getXRot());
		entity.setYHeadRot(_owner.getYRot());
		entity.setYBodyRot(_owner.getYRot());
		entity.setDeltaMovement(0, 0, 0);
		return _vars.StandIdle > 0 ? "idle_" + (int) _vars.StandIdle : "idle";
	}
}

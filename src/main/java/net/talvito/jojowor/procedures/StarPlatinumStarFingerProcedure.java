package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * The stand's part of Star Finger: the caller's Star Platinum strikes forward for 10 ticks while
 * AbilityStarFingerProcedure fires the finger itself; with voice lines on it calls the move.
 */
public class StarPlatinumStarFingerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).VoiceLines && world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"playsound jojowor:sp_starfinger player @a ~ ~ ~ 1 1");
		Vec3 _center = new Vec3(x, y, z);
		// The caller's own stands within 5 blocks of the point, nearest first.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof StarPlatinumEntity _stand && entity instanceof LivingEntity _livEnt && _stand.isOwnedBy(_livEnt)) {
				_stand.setAnimation("punch_right");
				_stand.getEntityData().set(StarPlatinumEntity.DATA_Forward, true);
				JojoworMod.queueServerWork(10, () -> _stand.getEntityData().set(StarPlatinumEntity.DATA_Forward, false));
			}
		}
	}
}

/*
 * Plays the Demon Steppa summon sound for all players at the given position, plus its voice line
 * when VoiceLines is on, unless a pending ManualResummon flag silences this one summon and is
 * consumed. Non-players and client levels get nothing.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Summons Demon Steppa. No entity stands for it, so only its summon sounds play.
 */
public class DemonSteppaSummonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player) {
			// A manual resummon skips the sounds once and clears the flag.
			if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).ManualResummon) {
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.ManualResummon = false;
				_vars.syncPlayerVariables(entity);
			} else if (world instanceof ServerLevel _level) {
				// The command runs as a silent, permission-level-4 source placed at x, y, z, so "~
				// ~ ~" is the passed position, not the entity's, and "@a" lets every player hear
				// it.
				_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
						"playsound jojowor:summon_demonsteppa player @a ~ ~ ~ 1 1");
				// The voice line follows the summon sound in the same call, and only when
				// VoiceLines is true.
				if (entity.getData(JojoworModVariables.PLAYER_VARIABLES).VoiceLines)
					_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound jojowor:ds_demonsteppa player @a ~ ~ ~ 1 1");
			}
		}
	}
}

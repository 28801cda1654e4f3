/*
 * Fires a one-shot ability named "Greatest High" once a player has stored at least 100
 * DamageTaken. When the threshold is met, it sets a short input delay and writes a cooldown
 * derived from StandSpeed into each ability slot holding this ability. It then applies the
 * GREATEST_HIGH effect on the server for a length based on StandEndurance, spends the stored
 * damage by resetting it to 0, and optionally plays a voice line. Below the threshold, or for a
 * non-player entity, the call changes nothing.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

public class AbilityGreatestHighProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String Ability = "";
		boolean Gate = false;
		boolean Single = false;
		double number = 0;
		double number2 = 0;
		// Both conditions must hold. A non-player entity, or a player with DamageTaken below 100,
		// gets no effect, no cooldown and no reset.
		if (entity instanceof Player && (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken >= 100) {
			// A larger StandSpeed gives a shorter cooldown: StandSpeed 30 gives 60 - 10 = 50, and
			// 40 gives floor(60 - 13.33) = 46.
			number = Math.floor(60 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed / 3));
			Gate = false;
			Ability = "Greatest High";
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.InputDelay = 5;
				_vars.syncPlayerVariables(entity);
			}
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns == false) {
				// The cooldown is written only when NoCooldowns is false and AbilityBar is 1 or 2.
				// Every slot whose name equals "Greatest High" gets the same value, including
				// duplicates.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2) {
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown1a = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown2a = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown3a = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown4a = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown5a = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown1b = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown2b = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown3b = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown4b = number;
							_vars.syncPlayerVariables(entity);
						}
					}
					if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
						{
							JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.Cooldown5b = number;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
			}
			// The duration is in ticks: StandEndurance 20 gives (int)(100 + 60) = 160 ticks, with
			// amplifier 0 and both ambient and visible set to true. The effect is added only on
			// the server side, while the variable writes around it run on whichever side makes the
			// call.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(JojoworModMobEffects.GREATEST_HIGH, (int) (100 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandEndurance * 3), 0, true, true));
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				// Resetting to 0 after the effect is granted spends the stored damage, so the gate
				// above fails until DamageTaken reaches 100 again.
				_vars.DamageTaken = 0;
				_vars.syncPlayerVariables(entity);
			}
			// The voice line plays only when the player's VoiceLines flag is on and the call runs
			// on the server. It is issued as a silent command heard by all players at the given
			// coordinates.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).VoiceLines && world instanceof ServerLevel _level)
				_level.getServer().getCommands()
						.performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:tw_greatesthigh player @a ~ ~ ~ 1 1");
		}
	}
}

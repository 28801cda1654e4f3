package net.talvito.jojowor.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Registered on the NeoForge event bus: the damage a player takes charges Greatest High and counts
 * against a guard.
 */
@EventBusSubscriber
public class PlayerDamageHandlerProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity(), event.getAmount());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, double amount) {
		execute(null, world, entity, amount);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, double amount) {
		if (!(entity instanceof Player))
			return;
		double Maxblocks = 0;
		// With Greatest High learned, damage fills DamageTaken up to the 100 the ability spends,
		// but not while Greatest High is active.
		if (HasGreatestHighProcedure.execute(entity) && !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH))) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.DamageTaken = Math.min(100, (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).DamageTaken + amount);
				_vars.syncPlayerVariables(entity);
			}
		}
		// Each hit taken in Guard counts one, and GuardReset 3 holds back the drain in
		// PlayerTickHandlerProcedure.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Guard")) {
			{
				JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockedHits = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockedHits + 1;
				_vars.GuardReset = 3;
				_vars.syncPlayerVariables(entity);
			}
			// The maximum the guarding line shows: a summoned or half-summoned stand adds 5.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
				Maxblocks = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).MaxBlocks + 5;
			} else {
				Maxblocks = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).MaxBlocks;
			}
			// At the maximum the guard breaks: BlockingKeyProcedure ends it as a release does.
			// That call flips BlockKey, which is set back because the key is still held, so its
			// release still pairs with it. Blocking then waits 3 seconds of BlockingCooldown.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockedHits >= Maxblocks) {
				BlockingKeyProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
				{
					JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.BlockKey = true;
					_vars.BlockingCooldown = 3;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof ServerLevel _level)
					_level.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
							"playsound jojowor:guard_break player @a ~ ~ ~ 1 1");
			}
		}
	}
}

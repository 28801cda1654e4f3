/*
 * Runs the Sweeping Kick in order. It sets a 12-tick input delay, takes damage and cooldown from
 * stand stats only and writes the cooldown into matching ability slots. It then stores the dash as
 * persistent data on the entity, plays the sound and hits every living entity near (x, y, z).
 * Unlike Slam and Uppercut, it never checks or summons the stand and always counts as a stand hit.
 * The attachment and persistent-data writes happen on any side; sound and damage need a
 * ServerLevel.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * Sweeping Kick (The World): the user dashes round in a circle, driven for 12 ticks by the
 * "jojowor:sweeping_kick" data that EntityStandUserTickProcedure reads, and every living entity
 * within three blocks is kicked off its feet. The callers only run it with the stand summoned.
 */
public class AbilitySweepingKickProcedure {
	/**
	 * The passed x, y, z are both the centre of the dash circle and the centre of the hit box.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any delay or cooldown is set.
		if (entity == null)
			return;
		String Ability = "";
		double Cooldown = 0;
		double Damage = 0;
		double GreatestHigh = 0;
		boolean StandOut = false;
		// Greatest High adds 20 to the speed stat of the cooldown formula.
		if ((entity instanceof LivingEntity _livEnt0) && _livEnt0.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			GreatestHigh = 20;
		} else {
			GreatestHigh = 0;
		}
		{
			JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
			// The input delay covers the dash.
			_vars.InputDelay = (double) (12);
			_vars.syncPlayerVariables(entity);
		}
		// StandOut is fixed at true, so the damage type below is always "jojowor:stand".
		StandOut = true;
		// Damage and cooldown as the skill's tooltip shows them.
		Damage = Math.ceil(3 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 14);
		// StandPower 70 gives damage ceil(3 + 5) = 8. StandSpeed 33 gives a cooldown of floor(6 -
		// 1) = 5, or floor(6 - 53/33) = 4 under Greatest High.
		Cooldown = Math.floor(6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + GreatestHigh) / 33);
		Ability = "Sweeping Kick";
		// NoCooldowns skips only the cooldown writes. Only ability bars 1 and 2 record the
		// cooldown, and every slot bound to this ability gets it.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2)) {
				// Each of the ten slot names is matched exactly against "Sweeping Kick", and each
				// match is fetched, written and synced on its own.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown1a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown2a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown3a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown4a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5a.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown5a = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability1b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown1b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability2b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown2b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability3b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown3b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability4b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown4b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).Ability5b.equals(Ability)) {
					{
						JojoworModVariables.PlayerVariables _vars = entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.Cooldown5b = Cooldown;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
		// The dash circles the starting point with a radius of 2, starting where the user looks.
		entity.getPersistentData().putBoolean("jojowor:sweeping_kick", true);
		// The stored origin is the passed (x, y, z), fixed at the moment of this call.
		entity.getPersistentData().putDouble("jojowor:sweep_origin_x", x);
		entity.getPersistentData().putDouble("jojowor:sweep_origin_y", y);
		entity.getPersistentData().putDouble("jojowor:sweep_origin_z", z);
		// The radius is in blocks; a circle of radius 2 is about 12.6 blocks round.
		entity.getPersistentData().putDouble("jojowor:sweep_radius", 2);
		// The angle is stored in radians with 90 degrees added to the yaw: yaw 0 gives about
		// 1.571, yaw 90 about 3.142.
		entity.getPersistentData().putDouble("jojowor:sweep_angle", Math.toRadians(entity.getYRot() + 90));
		// Setting the tick count to 0 on each call restarts the count if a kick is still running.
		entity.getPersistentData().putInt("jojowor:sweep_ticks", 0);
		// The sound plays at (x, y, z) through a silent level-4 command source, so every player
		// hears it as the dash starts.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"playsound jojowor:tw_sweepingkick player @a ~ ~ ~ 1 1");
		// Living entities in reach, nearest first; never the user, its own stands or the
		// non-targetable. Damage is dealt on the server only.
		if (world instanceof ServerLevel) {
			// The hits are taken once, at the starting point, in this call; later points on the
			// circle are not checked here.
			Vec3 _center = new Vec3(x, y, z);
			// This is a 6-block cube round the start, so its corners reach about 4.2 blocks.
			// Nearest-first order only sets the order of hits, since no target ends the loop.
			for (Entity entityiterator : world.getEntitiesOfClass(LivingEntity.class, new AABB(_center, _center).inflate(3), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// The exclusions match the other moves: the user, TamableAnimals it owns and
				// NON_TARGETABLE types.
				if (!(entityiterator == entity) && !(entityiterator instanceof TamableAnimal _toT && entity instanceof LivingEntity _livEnt && _toT.isOwnedBy(_livEnt)) && !(entityiterator.getType().is(JojoworModTags.NON_TARGETABLE))) {
					// holderOrThrow throws if "jojowor:stand" is not a registered damage type.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(StandOut ? "jojowor:stand" : "minecraft:player_attack"))), entity), (float) Damage);
					// Only the vertical speed is set, to 0.5. Targets keep their sideways motion,
					// so this lifts them rather than pushing them away.
					entityiterator.setDeltaMovement(new Vec3(entityiterator.getDeltaMovement().x, 0.5, entityiterator.getDeltaMovement().z));
					entityiterator.hurtMarked = true;
				}
			}
		}
	}
}

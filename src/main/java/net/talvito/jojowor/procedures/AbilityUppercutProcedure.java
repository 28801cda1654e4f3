/*
 * Runs the Uppercut in order. It sets a 5-tick input delay, starts the stand's own uppercut or a
 * half summon, and takes damage and cooldown from whichever stats apply once the stand flags are
 * read. It then writes the cooldown into matching ability slots, plays a sound and hits one
 * target. Unlike Slam, the hit box sits two blocks along the user's look direction, from the
 * entity's own position rather than (x, y, z), and the loop stops after the first valid target.
 * State lives in the PLAYER_VARIABLES attachment, read again at each step and synced after each
 * write; sound and hit need a ServerLevel.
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
 * Uppercut: a rising punch on the nearest living entity about two blocks ahead, which is launched
 * upwards. It needs no stand; with one out the stand throws it and its stats set the numbers.
 */
public class AbilityUppercutProcedure {
	/**
	 * x, y, z only place the sound and are passed to the stand procedures; the punch itself aims
	 * from the entity's position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any variable is touched.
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
			// A short input delay, as for Leap, so the key's release does not fire it again.
			_vars.InputDelay = (double) (5);
			_vars.syncPlayerVariables(entity);
		}
		// The stand strikes with the player: a summoned stand plays its full move, and in half
		// summon mode the half stand is called out first, as for Leap.
		if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
			// Only "Test" has a full uppercut move. Any other summoned stand throws none here, yet
			// StandOut below still uses its stand stats.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
				TestStandUppercutProcedure.execute(world, x, y, z, entity);
			}
		} else if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
			// The half summon covers all five stands, though only "Test" then has a half uppercut.
			if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
					StarPlatinumHalfSummonProcedure.execute(world, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
					TheWorldHalfSummonProcedure.execute(world, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
					TestStandHalfSummonProcedure.execute(world, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
					GoldExperienceHalfSummonProcedure.execute(world, entity);
				}
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
					KingCrimsonHalfSummonProcedure.execute(world, entity);
				}
			}
			// This flag is read again after the summon calls, so if they set it, the half move
			// follows at once.
			if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
					TestStandHalfUppercutProcedure.execute(world, x, y, z, entity);
				}
			}
		}
		// With a stand out the figures come from stand power and speed, otherwise from player
		// strength and agility, the same formulas the skill's tooltip shows.
		StandOut = (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned;
		if (StandOut) {
			// StandPower 25 gives ceil(4 + 2) = 6; StandPower 30 gives ceil(4 + 2.4) = 7.
			Damage = Math.ceil(4 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPower / 12.5);
			// StandSpeed 99 gives floor(6 - 3) = 3; Greatest High makes it floor(6 - 119/33) =
			// floor(2.39) = 2.
			Cooldown = Math.floor(6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSpeed + GreatestHigh) / 33);
		} else {
			// PlayerStrength 10 gives ceil(2 + 0.4) = 3, so any strength above 0 and up to 25 adds
			// 1.
			Damage = Math.ceil(2 + (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength / 25);
			// PlayerAgility 20 gives floor(6 - 0.61) = 5.
			Cooldown = Math.floor(6 - ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + GreatestHigh) / 33);
		}
		Ability = "Uppercut";
		// NoCooldowns skips only the cooldown writes. Only ability bars 1 and 2 record the
		// cooldown, and every slot bound to this ability gets it.
		if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).NoCooldowns) {
			if (((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 1 || (entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar == 2)) {
				// These are ten separate exact matches, slots 1a to 5a and then 1b to 5b. Each
				// match fetches, writes and syncs on its own, so a move bound twice costs two
				// syncs.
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
		// The sound plays at the passed (x, y, z) through a silent level-4 command source, so
		// every player hears it whether or not anything is hit.
		if (world instanceof ServerLevel _level)
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
					"playsound jojowor:whoosh player @a ~ ~ ~ 1 1");
		// Living entities in reach, nearest first; never the user, its own stands or the
		// non-targetable. Damage is dealt on the server only.
		if (world instanceof ServerLevel) {
			// The centre is 2 blocks along the horizontal part of the look vector and 1 block up
			// from the feet. Facing due east and level gives (X + 2, Y + 1, Z); looking straight
			// up gives a centre just above the user, since the look's x and z are near 0.
			Vec3 _center = new Vec3(entity.getX() + entity.getLookAngle().x * 2, entity.getY() + 1, entity.getZ() + entity.getLookAngle().z * 2);
			// inflate(1.5) makes a 3-block cube, so facing east and level it spans 0.5 to 3.5
			// blocks ahead. The user's own box can overlap it when looking steeply up or down, and
			// the check below then skips the user.
			for (Entity entityiterator : world.getEntitiesOfClass(LivingEntity.class, new AABB(_center, _center).inflate(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
				// A skipped entity does not end the loop, so a pet standing nearest lets the
				// next-nearest target be hit instead.
				if (!(entityiterator == entity) && !(entityiterator instanceof TamableAnimal _toT && entity instanceof LivingEntity _livEnt && _toT.isOwnedBy(_livEnt)) && !(entityiterator.getType().is(JojoworModTags.NON_TARGETABLE))) {
					// The damage type is "jojowor:stand" with a stand out, otherwise
					// "minecraft:player_attack"; holderOrThrow throws if the chosen type is
					// missing from the registry.
					entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(StandOut ? "jojowor:stand" : "minecraft:player_attack"))), entity), (float) Damage);
					// Only the vertical speed changes: 0.9 up, above Slam's 0.4 and Sweeping
					// Kick's 0.5, with sideways motion kept.
					entityiterator.setDeltaMovement(new Vec3(entityiterator.getDeltaMovement().x, 0.9, entityiterator.getDeltaMovement().z));
					// Flags the target so the new velocity goes out to clients.
					entityiterator.hurtMarked = true;
					// The loop stops after the first entity actually hit, so at most one target is
					// struck per use.
					break;
				}
			}
		}
	}
}

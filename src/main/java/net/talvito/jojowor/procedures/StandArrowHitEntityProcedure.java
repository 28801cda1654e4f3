/*
 * Resolves a stand arrow hitting an entity, for both players and mobs. Blood particles go out
 * first on a server level, then players and non-players split. A player whose PlayerStand is
 * "None" hears the summon sound, is slowed, receives Star Platinum or The World with freshly reset
 * stand stats in the synced player variables, and is summoned through StandSummoningPoolProcedure;
 * a player who already has a stand is dropped to 1 health and hit for 10. A mob without the
 * StandUser NBT flag gets one of three stand entities spawned and bound to its UUID; a mob that
 * has it gets the same lethal hit.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

public class StandArrowHitEntityProcedure {
	/**
	 * The x, y, z arguments are the hit position: the sound, the spawned stand and the owner
	 * search all use it, while the particles use the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both hold Mth.nextInt results as doubles; the branches compare them to whole numbers,
		// which is exact for these small values.
		double standchance = 0;
		double randomStand = 0;
		if (world instanceof ServerLevel _level) {
			// 25 blood drip particles spread 0.1 on each axis with speed 0.1, centered 1.25 blocks
			// above the entity's feet.
			_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), entity.getX(), entity.getY() + 1.25, entity.getZ(), 25, 0.1, 0.1, 0.1, 0.1);
		}
		if (entity instanceof Player) {
			if (entity instanceof Player) {
				// Only the exact string "None" counts as stand-less; any other value, whatever
				// stand it names, takes the else branch and the lethal hit.
				if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
					// Plays the summon sound to every player (@a) at the hit position with volume
					// 1 and pitch 1; the command source has permission level 4 and suppressed
					// output so nothing is echoed to chat.
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:stand_summon player @a ~ ~ ~ 1 1");
					// Slowness amplifier 9 is level X, close to a full stop, for 45 ticks (2.25
					// seconds) with no ambient flag and no particles; it is only added on the
					// server side.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 45, 9, (false), (false)));
					// Both bounds are inclusive, so the result is 1 or 2 with even odds, picked
					// from a new RandomSource on each call.
					randomStand = Mth.nextInt(RandomSource.create(), 1, 2);
					if (randomStand == 1) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
							 // Writes the stand name first, then resets the whole progression:
							 // Base skin, empty skill and perk lists, level 1 with 0 of 100 EXP, 5
							 // skill points and every stat at 0. Each write is followed by its own
							 // syncPlayerVariables call, eleven in all.
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand = "Star Platinum";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin = "Base";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills = "";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPerks = "";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel = 1;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEXP = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandMaxEXP = 100;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints = 5;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPower = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
						}
					} else if (randomStand == 2) {
						if ((entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None")) {
							 // Same reset as the Star Platinum branch; only the stand name
							 // differs, so any new default must be added in both places.
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).PlayerStand = "The World";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin = "Base";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkills = "";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPerks = "";
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandLevel = 1;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEXP = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandMaxEXP = 100;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkillPoints = 5;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPower = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSpeed = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandEndurance = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPrecision = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
							 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandPotential = 0;
								((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
						}
					}
					// StandSummoned is set and synced before StandSummoningPoolProcedure runs, so
					// that procedure already sees the flag as true; a player already flagged skips
					// summoning but keeps the new stand.
					if (!(entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
						 entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSummoned = true;
							((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).syncPlayerVariables(entity);
						StandSummoningPoolProcedure.execute(world, x, y, z, entity);
					}
				} else {
					// Dropping health to 1 before the 10-point hit makes the arrow lethal unless
					// the damage is cancelled: a player at 20 health ends at 1 and then takes 10.
					// holderOrThrow throws if the jojowor:ancient_arrow damage type is not
					// registered.
					if (entity instanceof LivingEntity _livEnt)
						_livEnt.setHealth(1);
					entity.hurt(new DamageSource(
							world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:ancient_arrow")))), 10);
				}
			}
		} else {
			// Entities whose type carries the NON_TARGETABLE tag only get the particles; no stand
			// and no damage.
			if (!entity.getType().is(JojoworModTags.NON_TARGETABLE)) {
				// Mob stand ownership lives in persistent NBT rather than player variables; a
				// missing StandUser key reads as false, so a fresh mob qualifies.
				if (!entity.getPersistentData().getBoolean("StandUser")) {
					if (world instanceof ServerLevel _level)
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound jojowor:stand_summon player @a ~ ~ ~ 1 1");
					// Inclusive bounds give 1, 2 or 3, a one-in-three chance each of Star
					// Platinum, The World or Hierophant Green.
					standchance = Mth.nextInt(RandomSource.create(), 1, 3);
					if (standchance == 1) {
						if (world instanceof ServerLevel _level) {
							// Spawns at the block containing the hit position; off a server level
							// nothing is spawned, but the search below still runs.
							JojoworModEntities.STAR_PLATINUM.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						}
						Vec3 _center = new Vec3(x, y, z);
						// A zero-size box at the hit point inflated by 5 in each direction gives a
						// 10-block cube, sorted nearest first. The loop never breaks, so each
						// ownerless Star Platinum in that cube is bound to this entity, not only
						// the one just spawned.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof StarPlatinumEntity) {
								// An empty DATA_Owner string marks a stand with no owner; owned
								// stands are left untouched.
								if ((entityiterator instanceof StarPlatinumEntity _datEntL0
										? (_datEntL0.getEntityData().get(StarPlatinumEntity.DATA_Owner))
										: "").equals("") == true) {
									if (entityiterator instanceof StarPlatinumEntity _datEntSetS)
										_datEntSetS.getEntityData().set(StarPlatinumEntity.DATA_Owner, entity.getStringUUID());
									// The StandUser and Stand flags are set only when a matching
									// ownerless stand is found, so if the spawn produced none the
									// mob stays eligible for another arrow.
									entity.getPersistentData().putBoolean("StandUser", true);
									entity.getPersistentData().putString("Stand", "Star Platinum");
								}
							}
						}
					} else if (standchance == 2) {
						if (world instanceof ServerLevel _level) {
							// Same spawn, search and binding as the Star Platinum branch, with The
							// World entities and their DATA_Owner.
							JojoworModEntities.THE_WORLD.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						}
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof TheWorldEntity) {
								if ((entityiterator instanceof TheWorldEntity _datEntL0 ? (_datEntL0.getEntityData().get(TheWorldEntity.DATA_Owner)) : "").equals("") == true) {
									if (entityiterator instanceof TheWorldEntity _datEntSetS)
										_datEntSetS.getEntityData().set(TheWorldEntity.DATA_Owner, entity.getStringUUID());
									entity.getPersistentData().putBoolean("StandUser", true);
									entity.getPersistentData().putString("Stand", "The World");
								}
							}
						}
					} else if (standchance == 3) {
						if (world instanceof ServerLevel _level) {
							// Same pattern again for Hierophant Green.
							JojoworModEntities.HIEROPHANT_GREEN.get().spawn(_level, BlockPos.containing(x, y, z), MobSpawnType.MOB_SUMMONED);
						}
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream()
								.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof HierophantGreenEntity) {
								if ((entityiterator instanceof HierophantGreenEntity _datEntL0
										? (_datEntL0.getEntityData().get(HierophantGreenEntity.DATA_Owner))
										: "")
										.equals("") == true) {
									if (entityiterator instanceof HierophantGreenEntity _datEntSetS)
										_datEntSetS.getEntityData().set(HierophantGreenEntity.DATA_Owner, entity.getStringUUID());
									entity.getPersistentData().putBoolean("StandUser", true);
									entity.getPersistentData().putString("Stand", "Hierophant Green");
								}
							}
						}
					}
				} else {
					// A mob already marked StandUser gets the same treatment as a player who has a
					// stand: health set to 1, then 10 ancient_arrow damage.
					if (entity instanceof LivingEntity _livEnt)
						_livEnt.setHealth(1);
					entity.hurt(new DamageSource(
							world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:ancient_arrow")))), 10);
				}
			}
		}
	}
}

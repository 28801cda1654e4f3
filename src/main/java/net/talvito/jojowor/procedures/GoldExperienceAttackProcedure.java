/*
 * Adds a delayed stand punch to melee hits by a player whose stand is "Gold Experience". On each
 * incoming damage event it reads the direct attacker's synced player variables. In half-summon
 * mode it may first spawn and tame a half stand. With either the half or the full stand it finds
 * the attacker's own stands within 5 blocks, plays an alternating punch on the nearest one, and
 * schedules a 2-point "jojowor:stand" hit on the victim 5 ticks later, then clears the stand's
 * forward flag after 10 ticks. The event itself is never cancelled or changed, so the player's own
 * hit still lands.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class GoldExperienceAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// Uses the direct entity rather than the causing entity, so an arrow or other
			// projectile shot by a player is not a Player and skips all stand logic.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getSource().getDirectEntity());
		}
	}

	/**
	 * Overload for callers that have no event to pass.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		execute(null, world, damagesource, entity, immediatesourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		// With no attacker, victim or source there is nothing to act for, so the call returns at
		// once.
		if (damagesource == null || entity == null || immediatesourceentity == null)
			return;
		boolean _wait = false;
		boolean _attack = false;
		_wait = false;
		_attack = false;
		// All four gates must pass: a Gold Experience stand, the plain player-attack damage type,
		// an empty blocking state and no ability being held.
		if (immediatesourceentity instanceof Player && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")
				&& damagesource.is(DamageTypes.PLAYER_ATTACK) && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("")
				&& !((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility) {
			// Half-summon mode applies only while the full stand is not out.
			if (!((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned
					&& ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
				if (!((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					// Only the Base skin spawns a half stand and sets the flag; other skins skip
					// spawning but still reach the punch loop below.
					if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
						if (world instanceof ServerLevel _level) {
							// Spawns at the attacker's block position with its velocity zeroed.
							// The flag is set after this even when the world is not a server level
							// or the spawn returns null, so spawning is tried once until the flag
							// is cleared.
							Entity entityToSpawn = JojoworModEntities.GOLD_EXPERIENCE_HALF.get().spawn(_level, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
							_vars.StandHalfSummoned = true;
							_vars.syncPlayerVariables(immediatesourceentity);
						}
					}
					{
						final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
						// Box reaches 5 blocks each way from the attacker (10x10x10), nearest
						// first. Any half stand in it not yet owned by any player is tamed to
						// them.
						for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList()) {
							// Stands already tamed by anyone are skipped, so an existing owner is
							// never replaced.
							if (!(entityiterator instanceof TamableAnimal _tamEnt1 && _tamEnt1.isTame())
									&& entityiterator instanceof GoldExperienceHalfEntity && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")
									&& entityiterator instanceof TamableAnimal _toTame && immediatesourceentity instanceof Player _owner) {
								_toTame.tame(_owner);
							}
						}
					}
				}
				{
					final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						// Only stands owned by the attacker act, and only while
						// StandAttackCooldown is 0; since the list is sorted nearest first, the
						// nearest owned stand gets the animation.
						if (entityiterator instanceof GoldExperienceHalfEntity && entityiterator instanceof TamableAnimal _tamEnt2 && immediatesourceentity instanceof LivingEntity _ownerEi2
								&& (_tamEnt2.isOwnedBy(_ownerEi2) && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0)) {
							if (entityiterator instanceof GoldExperienceHalfEntity _datEntSetBoolean)
								_datEntSetBoolean.getEntityData().set(GoldExperienceHalfEntity.DATA_Forward, true);
							// CombatStep alternates 1 and 2. For example, step 1 plays punch_right
							// and stores 2. The _attack flag then stops the next check from seeing
							// the new 2 and flipping it back in the same call, and it limits the
							// animation to the first matching stand. A step other than 1 or 2
							// plays no animation and stays unchanged.
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !_attack) {
								if (entityiterator instanceof GoldExperienceHalfEntity) {
									((GoldExperienceHalfEntity) entityiterator).setAnimation("punch_right");
								}
								{
									JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
									_vars.CombatStep = 2;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								_attack = true;
							}
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !_attack) {
								if (entityiterator instanceof GoldExperienceHalfEntity) {
									((GoldExperienceHalfEntity) entityiterator).setAnimation("punch_left");
								}
								{
									JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
									_vars.CombatStep = 1;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								_attack = true;
							}
							// Adds 30 to the half stand's despawn counter while it is under 100:
							// 90 becomes 120, while 100 or more is left alone, so repeated hits
							// keep it below 130.
							if ((entityiterator instanceof GoldExperienceHalfEntity _datEntI ? _datEntI.getEntityData().get(GoldExperienceHalfEntity.DATA_Despawn) : 0) < 100) {
								if (entityiterator instanceof GoldExperienceHalfEntity _datEntSetI)
									_datEntSetI.getEntityData().set(GoldExperienceHalfEntity.DATA_Despawn,
											(entityiterator instanceof GoldExperienceHalfEntity _datEntI2 ? _datEntI2.getEntityData().get(GoldExperienceHalfEntity.DATA_Despawn) : 0) + 30);
							}
							{
								final Entity _ent = entity;
								// Runs 5 ticks later and checks the cooldown again, because it may
								// have changed in between. The first task to run sets it to 1, so
								// any other queued task that runs afterward skips until the
								// cooldown returns to 0.
								JojoworMod.queueServerWork(5, () -> {
									if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
										// Clears the hurt invulnerability left by the player's own
										// hit, so the 2 damage is not absorbed by it.
										_ent.invulnerableTime = 0;
										// holderOrThrow throws if the jojowor:stand damage type is
										// not registered.
										_ent.hurt(
												new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity),
												(float) 2);
										// Blood appears only on entities tagged bleedable or on
										// players: 50 particles 1.25 blocks above the feet, with
										// spread 0.1 on each axis and speed 0.1.
										if((_ent.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable")))) || _ent instanceof Player) {
											if(world instanceof ServerLevel _serverLevel) {
												_serverLevel.sendParticles(
													(SimpleParticleType) JojoworModParticleTypes.BLOOD_DRIP.get(), 
													(_ent.getX()),
													(_ent.getY() + 1.25), 
													(_ent.getZ()), 
													50, 0.1, 0.1, 0.1, 0.1);
											}
										}
										// Cleared again so that the next hit on this entity also
										// lands at once.
										_ent.invulnerableTime = 0;
										{
											JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
											_vars.StandAttackCooldown = 1;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
									}
								});
							}
							{
								final Entity _ent = entityiterator;
								// After 10 ticks, after the 5-tick hit, the stand's forward flag
								// is turned off again.
								JojoworMod.queueServerWork(10, () -> {
									if (_ent instanceof GoldExperienceHalfEntity _datEntSetBoolean)
										_datEntSetBoolean.getEntityData().set(GoldExperienceHalfEntity.DATA_Forward, false);
								});
							}
							_wait = true;
						}
					}
				}
			}
			// Full-stand branch: the same steps as the half stand, but with no despawn counter. It
			// shares _attack with the branch above.
			if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
				{
					final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList()) {
						if (entityiterator instanceof GoldExperienceEntity && entityiterator instanceof TamableAnimal _tamEnt3 && immediatesourceentity instanceof LivingEntity _ownerEi3
								&& (_tamEnt3.isOwnedBy(_ownerEi3) && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0)) {
							if (entityiterator instanceof GoldExperienceEntity _datEntSetBoolean)
								_datEntSetBoolean.getEntityData().set(GoldExperienceEntity.DATA_Forward, true);
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !_attack) {
								if (entityiterator instanceof GoldExperienceEntity) {
									((GoldExperienceEntity) entityiterator).setAnimation("punch_right");
								}
								{
									JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
									_vars.CombatStep = 2;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								_attack = true;
							}
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !_attack) {
								if (entityiterator instanceof GoldExperienceEntity) {
									((GoldExperienceEntity) entityiterator).setAnimation("punch_left");
								}
								{
									JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
									_vars.CombatStep = 1;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								_attack = true;
							}
							{
								final Entity _ent = entity;
								// Same delayed hit as the half-stand branch, with the same
								// cooldown recheck and reset.
								JojoworMod.queueServerWork(5, () -> {
									if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
										_ent.invulnerableTime = 0;
										_ent.hurt(
												new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity),
												(float) 2);
										if((_ent.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable")))) || _ent instanceof Player) {
											if(world instanceof ServerLevel _serverLevel) {
												_serverLevel.sendParticles(
													(SimpleParticleType) JojoworModParticleTypes.BLOOD_DRIP.get(), 
													(_ent.getX()),
													(_ent.getY() + 1.25), 
													(_ent.getZ()), 
													50, 0.1, 0.1, 0.1, 0.1);
											}
										}
										_ent.invulnerableTime = 0;
										{
											JojoworModVariables.PlayerVariables _vars = ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES));
											_vars.StandAttackCooldown = 1;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
									}
								});
							}
							{
								final Entity _ent = entityiterator;
								JojoworMod.queueServerWork(10, () -> {
									if (_ent instanceof GoldExperienceEntity _datEntSetBoolean)
										_datEntSetBoolean.getEntityData().set(GoldExperienceEntity.DATA_Forward, false);
								});
							}
						}
					}
				}
			}
		}
	}
}

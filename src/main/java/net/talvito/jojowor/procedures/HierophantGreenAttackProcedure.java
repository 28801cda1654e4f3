/*
 * Turns a Hierophant Green user's bare-hand punch into a delayed follow-up stand hit. The damage
 * event hook passes the victim, the damage source and its direct entity to the private execute,
 * which checks the attacker's synced player variables. With only the half summon active, it first
 * spawns and tames a half if none is out. Every owned stand in range then gets its forward flag
 * set, and the nearest one plays an alternating punch. Queued server tasks deal the stand damage
 * after 5 ticks and clear the flag after 10. CombatStep, StandAttackCooldown and StandHalfSummoned
 * are shared player state that each call reads and writes back with a sync.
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
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class HierophantGreenAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// The direct entity is passed as the attacker, not the causing entity, so only a hit
			// the player lands in person can qualify; for an arrow shot, the arrow is the direct
			// entity.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getSource().getDirectEntity());
		}
	}

	/**
	 * Runs the same logic with a null event, which the private method never reads.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		execute(null, world, damagesource, entity, immediatesourceentity);
	}

	/**
	 * Returns at once for damage with no direct entity, such as a fall.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		if (damagesource == null || entity == null || immediatesourceentity == null)
			return;
		boolean HalfAttacked = false;
		// Lets only one combat step advance per call: once a stand sets it, the step checks are
		// skipped for the rest of the call, farther stands included.
		boolean Attacking = false;
		// The direct attacker must be a player whose stand is Hierophant Green, and the damage
		// must be the plain player attack type. The player must also not be piloting or holding an
		// ability, and must have an empty BlockingState.
		if (immediatesourceentity instanceof Player && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green") && damagesource.is(DamageTypes.PLAYER_ATTACK) && !((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandPiloting && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("") && !((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility) {
			// Needs the full stand to be unsummoned, while the branch below needs it summoned, so
			// at most one of the two acts per hit.
			if (!((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
				// If no half is out yet, the punch summons one first, so the scan below can
				// already use it on this hit.
				if (!((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = (JojoworModEntities.HIEROPHANT_GREEN_HALF.get()).spawn(_level, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							// Zeroing its motion makes the half start at rest where it spawned.
							entityToSpawn.setDeltaMovement(0, 0, 0);
						}
					}
					{
						JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
						// Once set, later hits skip spawning and go straight to the attack scan.
						_vars.StandHalfSummoned = true;
						_vars.syncPlayerVariables(immediatesourceentity);
					}
					// Tame any nearby half stand that is not yet owned by anyone
					{
						final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
						// The box is the player's position grown by 5 blocks each way, a 10-block
						// cube, sorted nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator instanceof HierophantGreenHalfEntity && entityiterator instanceof TamableAnimal _tamIsTamedBy && !_tamIsTamedBy.isTame()) {
								if (entityiterator instanceof TamableAnimal _toTame && immediatesourceentity instanceof Player _owner)
									_toTame.tame(_owner);
							}
						}
					}
				}
				{
					final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					// Scanned again after taming, so a half tamed just above counts as owned here.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// The cooldown is only set inside the delayed task, so within one call
						// every owned half in range passes this test and queues its own hit.
						if ((entityiterator instanceof HierophantGreenHalfEntity && entityiterator instanceof TamableAnimal _toStand && immediatesourceentity instanceof LivingEntity _standOwner ? _toStand.isOwnedBy(_standOwner) : false) && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
							if (entityiterator instanceof HierophantGreenHalfEntity halfEntitySetL) {
								halfEntitySetL.getEntityData().set(HierophantGreenHalfEntity.DATA_Forward, true);
							}
							// Example: CombatStep 1 plays punch_right and becomes 2, and Attacking
							// skips the step-2 check so it is not flipped straight back. The next
							// hit plays punch_left and returns it to 1. Any other value matches
							// neither check and changes nothing.
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !Attacking) {
								if (entityiterator instanceof HierophantGreenHalfEntity) {
									((HierophantGreenHalfEntity) entityiterator).setAnimation("punch_right");
								}
								{
									JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.CombatStep = 2;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								Attacking = true;
							}
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !Attacking) {
								if (entityiterator instanceof HierophantGreenHalfEntity) {
									((HierophantGreenHalfEntity) entityiterator).setAnimation("punch_left");
								}
								{
									JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.CombatStep = 1;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								Attacking = true;
							}
							// Adds 30 only while the counter is under 100: 80 becomes 110, 100 or
							// more stays as is, so this path tops out at 129.
							if ((entityiterator instanceof HierophantGreenHalfEntity _datEntI ? _datEntI.getEntityData().get(HierophantGreenHalfEntity.DATA_Despawn) : 0) < 100) {
								if (entityiterator instanceof HierophantGreenHalfEntity _datEntSetI)
									_datEntSetI.getEntityData().set(HierophantGreenHalfEntity.DATA_Despawn, ((entityiterator instanceof HierophantGreenHalfEntity _datEntI1 ? _datEntI1.getEntityData().get(HierophantGreenHalfEntity.DATA_Despawn) : 0) + 30));
							}
							// Delayed stand hit, applied only if the cooldown is still clear
							JojoworMod.queueServerWork(5, () -> {
								if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
									// Five ticks after the punch, the victim is still in the
									// invulnerability window that punch opened, so it is cleared
									// or the stand hit would be ignored.
									entity.invulnerableTime = 0;
									// Deals 2 damage of the jojowor:stand type, credited to the
									// player. That type is not PLAYER_ATTACK, so the damage event
									// this hit raises fails the entry check and starts no new
									// stand attack.
									entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), 2);
									// Only entity types in the bleedable tag, and players, bleed:
									// 50 particles 1.25 blocks above the feet with a 0.1 spread.
									if ((entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))) || entity instanceof Player)) {
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 50, 0.1, 0.1, 0.1, 0.1);
									}
									// Cleared again so the window opened by this stand hit does
									// not block the player's next punch.
									entity.invulnerableTime = 0;
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										// The first task to land sets the cooldown, so the other
										// tasks queued by this call skip their hit and one punch
										// deals one stand hit.
										_vars.StandAttackCooldown = 1;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
								}
							});
							// Runs whether or not the hit landed, clearing the forward flag 5
							// ticks after the hit time.
							JojoworMod.queueServerWork(10, () -> {
								if (entityiterator instanceof HierophantGreenHalfEntity halfEntitySetL) {
									halfEntitySetL.getEntityData().set(HierophantGreenHalfEntity.DATA_Forward, false);
								}
							});
							HalfAttacked = true;
						}
					}
				}
			}
			// Same flow for owned full stands, without the auto-summon or the despawn counter.
			if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
				{
					final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if ((entityiterator instanceof HierophantGreenEntity && entityiterator instanceof TamableAnimal _toStand && immediatesourceentity instanceof LivingEntity _standOwner ? _toStand.isOwnedBy(_standOwner) : false) && ((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
							if (entityiterator instanceof HierophantGreenEntity standEntitySetL) {
								standEntitySetL.getEntityData().set(HierophantGreenEntity.DATA_Forward, true);
							}
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !Attacking) {
								if (entityiterator instanceof HierophantGreenEntity) {
									((HierophantGreenEntity) entityiterator).setAnimation("punch_right");
								}
								{
									JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.CombatStep = 2;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								Attacking = true;
							}
							if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !Attacking) {
								if (entityiterator instanceof HierophantGreenEntity) {
									((HierophantGreenEntity) entityiterator).setAnimation("punch_left");
								}
								{
									JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.CombatStep = 1;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
								Attacking = true;
							}
							// Delayed stand hit, applied only if the cooldown is still clear
							JojoworMod.queueServerWork(5, () -> {
								if (((JojoworModVariables.PlayerVariables) immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
									entity.invulnerableTime = 0;
									entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), 2);
									if ((entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))) || entity instanceof Player)) {
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), entity.getX(), (entity.getY() + 1.25), entity.getZ(), 50, 0.1, 0.1, 0.1, 0.1);
									}
									entity.invulnerableTime = 0;
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.StandAttackCooldown = 1;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
								}
							});
							JojoworMod.queueServerWork(10, () -> {
								if (entityiterator instanceof HierophantGreenEntity standEntitySetL) {
									standEntitySetL.getEntityData().set(HierophantGreenEntity.DATA_Forward, false);
								}
							});
						}
					}
				}
			}
		}
	}
}

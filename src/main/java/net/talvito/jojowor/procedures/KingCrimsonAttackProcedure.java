/*
 * Handles a King Crimson stand user's melee punch by having the user's stand throw a follow-up
 * punch. It listens for incoming-damage events and filters down to player melee hits from a King
 * Crimson user who is neither blocking nor holding an ability. If only the half summon is enabled,
 * a half stand is spawned and tamed to the player on first use. Each owned stand within 5 blocks
 * then plays an alternating right/left punch, lunges forward and queues a 2-damage stand hit on
 * the victim. The CombatStep, StandHalfSummoned and StandAttackCooldown player variables are
 * shared with the rest of the mod and synced after each write.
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
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class KingCrimsonAttackProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// The damaged entity is the one passed on as entity; the attacker comes from the source's
		// direct entity.
		if (event.getEntity() != null) {
			// getDirectEntity is null for damage with no direct causer, and execute then returns
			// at once.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getSource().getDirectEntity());
		}
	}

	/**
	 * Public entry for callers with no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		execute(null, world, damagesource, entity, immediatesourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		if (damagesource == null || entity == null || immediatesourceentity == null)
			return;
		boolean PunchGate = false;
		// Set by whichever stand first advances CombatStep, and never cleared within a call, so
		// the combo moves on at most once per hit even when several owned stands are in range.
		boolean BackupGate = false;
		PunchGate = false;
		BackupGate = false;
		// Only players whose stand variable is King Crimson go further.
		if (immediatesourceentity instanceof Player
				&& (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
			// The queued follow-up hits use the jojowor:stand damage type, not PLAYER_ATTACK, so
			// they fail this test and cannot trigger another round of stand punches.
			if (damagesource.is(DamageTypes.PLAYER_ATTACK)) {
				// An empty BlockingState means the player is not blocking.
				if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("") && !(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility) {
					// Half-summon path; it needs StandSummoned to be false, so it and the
					// full-summon branch below can never both run for one hit.
					if (!(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned
							&& (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
						// The spawn-and-tame step runs only while no half stand is marked as
						// summoned; later punches skip straight to the punch loop.
						if (!(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
							// Only the Base skin spawns a half stand here; other skins skip the
							// spawn and the flag but still reach the taming scan and the punch
							// loop.
							if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
								if (world instanceof ServerLevel _level) {
									// spawn can return null, for example if the spawn is refused,
									// hence the check before touching it.
									Entity entityToSpawn = JojoworModEntities.KING_CRIMSON_HALF.get()
											.spawn(_level, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()), MobSpawnType.MOB_SUMMONED);
									if (entityToSpawn != null) {
										entityToSpawn.setDeltaMovement(0, 0, 0);
									}
								}
								{
									// Marks the half stand as out so the next punch does not spawn
									// another one, then syncs the change to the client.
									JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.StandHalfSummoned = true;
									_vars.syncPlayerVariables(immediatesourceentity);
								}
							}
							{
								// The box spans 5 blocks each way from the attacker (10 blocks
								// across). Every untamed half stand in it, not just the fresh
								// spawn, becomes owned by this player.
								final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
								for (final Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), _ent -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
									if (entityiterator instanceof TamableAnimal _tamIsTame && _tamIsTame.isTame()) {
										// already owned
									} else if (entityiterator instanceof KingCrimsonHalfEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")
											&& entityiterator instanceof TamableAnimal _tamTamed && immediatesourceentity instanceof Player _ownerPlayer) {
										_tamTamed.tame(_ownerPlayer);
									}
								}
							}
						}
						{
							// Runs on every qualifying hit; only half stands owned by this
							// attacker act, and only while StandAttackCooldown is 0.
							final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
							for (final Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), _ent -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								if (entityiterator instanceof KingCrimsonHalfEntity && entityiterator instanceof TamableAnimal _tamIsTame
										&& immediatesourceentity instanceof LivingEntity _livEnt
										&& _tamIsTame.isOwnedBy(_livEnt) && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
									if (entityiterator instanceof KingCrimsonHalfEntity) {
										((KingCrimsonHalfEntity) entityiterator).getEntityData().set(KingCrimsonHalfEntity.DATA_Forward, true);
									}
									// The combo alternates steps: at 1 it plays punch_right and
									// writes 2; at 2 it plays punch_left and writes 1. BackupGate
									// stops the next check from seeing the 2 just written and
									// swinging again in the same pass. Any value other than 1 or 2
									// plays no animation and is left unchanged.
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && (BackupGate == false)) {
										if (entityiterator instanceof KingCrimsonHalfEntity) {
											((KingCrimsonHalfEntity) entityiterator).setAnimation("punch_right");
										}
										{
											JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.CombatStep = 2;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
										BackupGate = true;
									}
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && (BackupGate == false)) {
										if (entityiterator instanceof KingCrimsonHalfEntity) {
											((KingCrimsonHalfEntity) entityiterator).setAnimation("punch_left");
										}
										{
											JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.CombatStep = 1;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
										BackupGate = true;
									}
									// keep the half stand around a little longer while it is punching
									if ((entityiterator instanceof KingCrimsonHalfEntity _dataEntity ? ((Number) _dataEntity.getEntityData().get(KingCrimsonHalfEntity.DATA_Despawn)).intValue() : 0) < 100) {
										if (entityiterator instanceof KingCrimsonHalfEntity) {
											((KingCrimsonHalfEntity) entityiterator).getEntityData().set(KingCrimsonHalfEntity.DATA_Despawn,
													(entityiterator instanceof KingCrimsonHalfEntity _dataEntity ? ((Number) _dataEntity.getEntityData().get(KingCrimsonHalfEntity.DATA_Despawn)).intValue() : 0) + 30);
										}
									}
									{
										// The victim's hit is deferred by 5, half the 10 used to
										// clear DATA_Forward, so it is queued to land while the
										// stand is still lunging.
										final Entity _ent = entity;
										JojoworMod.queueServerWork(5, () -> {
											// The cooldown is checked again when the work runs.
											// The first queued hit sets it to 1, so any other hit
											// queued in the same window finds it non-zero and does
											// nothing.
											if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
												// Clearing invulnerableTime first keeps the player's
												// own punch from absorbing this hit; clearing it
												// again after lets later hits land too.
												_ent.invulnerableTime = 0;
												// holderOrThrow throws if the jojowor:stand damage
												// type is not registered. The attacker is credited
												// as the source of the 2 damage.
												_ent.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), (float) 2);
												// Entity types tagged jojowor:bleedable and all
												// players get 50 blood particles at 1.25 blocks
												// above their feet, with 0.1 spread each way.
												if (((_ent.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))))
														|| _ent instanceof Player) && world instanceof ServerLevel _level)
													_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (_ent.getX()), (_ent.getY() + 1.25), (_ent.getZ()), 50, 0.1, 0.1, 0.1,
															0.1);
												_ent.invulnerableTime = 0;
												{
													JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
													_vars.StandAttackCooldown = 1;
													_vars.syncPlayerVariables(immediatesourceentity);
												}
											}
										});
									}
									{
										// Ends the lunge after a delay of 10 by clearing
										// DATA_Forward on the same stand.
										final Entity _ent = entityiterator;
										JojoworMod.queueServerWork(10, () -> {
											if (_ent instanceof KingCrimsonHalfEntity) {
												((KingCrimsonHalfEntity) _ent).getEntityData().set(KingCrimsonHalfEntity.DATA_Forward, false);
											}
										});
									}
									PunchGate = true;
								}
							}
						}
					}
					// Full-summon path; it mirrors the half-stand loop but targets
					// KingCrimsonEntity and does not extend any despawn timer.
					if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
						{
							final Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
							for (final Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), _ent -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// The same owner and cooldown checks as the half-stand loop,
								// applied to the fully summoned stand.
								if (entityiterator instanceof KingCrimsonEntity && entityiterator instanceof TamableAnimal _tamIsTame
										&& immediatesourceentity instanceof LivingEntity _livEnt
										&& _tamIsTame.isOwnedBy(_livEnt) && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
									if (entityiterator instanceof KingCrimsonEntity) {
										((KingCrimsonEntity) entityiterator).getEntityData().set(KingCrimsonEntity.DATA_Forward, true);
									}
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && (BackupGate == false)) {
										if (entityiterator instanceof KingCrimsonEntity) {
											((KingCrimsonEntity) entityiterator).setAnimation("punch_right");
										}
										{
											JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.CombatStep = 2;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
										BackupGate = true;
									}
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && (BackupGate == false)) {
										if (entityiterator instanceof KingCrimsonEntity) {
											((KingCrimsonEntity) entityiterator).setAnimation("punch_left");
										}
										{
											JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.CombatStep = 1;
											_vars.syncPlayerVariables(immediatesourceentity);
										}
										BackupGate = true;
									}
									{
										final Entity _ent = entity;
										// Same deferred 2-damage hit as in the half-stand loop,
										// gated on a still-zero cooldown.
										JojoworMod.queueServerWork(5, () -> {
											if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
												_ent.invulnerableTime = 0;
												_ent.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), (float) 2);
												if (((_ent.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))))
														|| _ent instanceof Player) && world instanceof ServerLevel _level)
													_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.BLOOD_DRIP.get()), (_ent.getX()), (_ent.getY() + 1.25), (_ent.getZ()), 50, 0.1, 0.1, 0.1,
															0.1);
												_ent.invulnerableTime = 0;
												{
													JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
													_vars.StandAttackCooldown = 1;
													_vars.syncPlayerVariables(immediatesourceentity);
												}
											}
										});
									}
									{
										final Entity _ent = entityiterator;
										// Clears DATA_Forward on the full stand after a delay of
										// 10.
										JojoworMod.queueServerWork(10, () -> {
											if (_ent instanceof KingCrimsonEntity) {
												((KingCrimsonEntity) _ent).getEntityData().set(KingCrimsonEntity.DATA_Forward, false);
											}
										});
									}
								}
							}
						}
					}
				}
			}
		}
	}
}

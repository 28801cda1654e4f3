/*
 * Turns a Test-stand user's melee hits into follow-up stand punches. Each incoming-damage event is
 * checked against the direct attacker's synced player variables, and only a plain player attack
 * from such a player goes further. In half-summon mode the first such hit spawns a half stand at
 * the player and tames it to them. In either mode, owned stands in range lean forward and play an
 * alternating left or right punch. Five ticks later the struck entity takes a 2-point stand hit
 * and the player's attack cooldown is set to 1. A second task ten ticks out clears the forward
 * flag.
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
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class TestDummyAttackProcedure {
	/**
	 * Runs for each incoming damage on a living entity. The damaged entity is the target, and the
	 * source's direct entity is the attacker, so for a projectile hit that is the projectile
	 * itself and the player check below fails.
	 */
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null) {
			// The level passed is the one the damaged entity is in, so the entity search and any
			// spawning happen there.
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getSource().getDirectEntity());
		}
	}

	/**
	 * Entry point for callers without an event; it behaves the same, as the event is only passed
	 * along and never read.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		execute(null, world, damagesource, entity, immediatesourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity immediatesourceentity) {
		// Damage with no direct entity ends here before any player variables are read.
		if (damagesource == null || entity == null || immediatesourceentity == null)
			return;
		boolean gate = false;
		// gate2 lets only the first matching stand in one call play a punch and advance
		// CombatStep.
		boolean gate2 = false;
		gate = false;
		gate2 = false;
		// The hit must come from a Test-stand player dealing PLAYER_ATTACK damage, with an empty
		// BlockingState and no held ability. The stand's own hit below uses the jojowor:stand
		// type, so it fails the PLAYER_ATTACK check and does not re-enter this path.
		if (immediatesourceentity instanceof Player && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test") && damagesource.is(DamageTypes.PLAYER_ATTACK)
				&& (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("") && !(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility) {
			// Half mode needs the full stand not to be out, while the full-stand branch below
			// needs StandSummoned, so at most one of the two runs per hit.
			if (!(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
				// Only the first qualifying hit spawns a half stand; later hits go straight to the
				// attack pass.
				if (!(immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
					// The skin picks the entity type; with any skin other than Base or Mannequin
					// nothing spawns and StandHalfSummoned stays false.
					if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base")) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = JojoworModEntities.TEST_DUMMY_HALF.get().spawn(_level, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								// Velocity is zeroed so the new stand starts still at the player's
								// block position.
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = true;
							_vars.syncPlayerVariables(immediatesourceentity);
						}
					} else if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")) {
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = JojoworModEntities.TEST_DUMMY_MANNEQUIN_HALF.get().spawn(_level, BlockPos.containing(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ()),
									MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								entityToSpawn.setDeltaMovement(0, 0, 0);
							}
						}
						{
							JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = true;
							_vars.syncPlayerVariables(immediatesourceentity);
						}
					}
					{
						// Tame the freshly spawned half stand to its summoner
						Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
						// The search box is the player's position inflated by 5 on every axis, a
						// 10 by 10 by 10 cube. Results are sorted nearest first.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// Tames every matching half entity in range that no player owns yet, not
							// only the one just spawned.
							if (!(entityiterator instanceof TamableAnimal _tamIsTamedBy ? _tamIsTamedBy.isTame() : false)
									&& ((entityiterator instanceof TestDummyHalfEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base"))
											|| (entityiterator instanceof TestDummyMannequinHalfEntity
													&& (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")))) {
								if (entityiterator instanceof TamableAnimal _toTame && immediatesourceentity instanceof Player _owner)
									_toTame.tame(_owner);
							}
						}
					}
				}
				{
					// Attack pass over half stands. It runs on every qualifying hit, including the
					// one that just spawned and tamed a stand above.
					Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Only half stands owned by this player whose class matches the current
						// skin count, so a Base skin ignores mannequin halves and the reverse.
						if ((entityiterator instanceof TamableAnimal _tamIsTamedBy && immediatesourceentity instanceof LivingEntity _livEnt ? _tamIsTamedBy.isOwnedBy(_livEnt) : false)
								&& ((entityiterator instanceof TestDummyHalfEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base"))
										|| (entityiterator instanceof TestDummyMannequinHalfEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")))) {
							// While the cooldown is non-zero, the player's hit goes through with
							// no stand attack at all.
							if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
								if (entityiterator instanceof TestDummyHalfEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
								if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
								// CombatStep goes from 1 to 2 with a right punch and from 2 to 1
								// with a left punch. gate2 stops the second check from firing in
								// the same call; without it, step 1 would become 2 and then at
								// once go back to 1 with a left punch. As the list is nearest
								// first, only the closest owned stand animates, while any others
								// still lean forward and queue a hit. A step other than 1 or 2
								// plays no punch.
								if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !gate2) {
									if (entityiterator instanceof TestDummyHalfEntity _triggerEntity0) {
										_triggerEntity0.setAnimation("punch_right");
									}
									if (entityiterator instanceof TestDummyMannequinHalfEntity _triggerEntity1) {
										_triggerEntity1.setAnimation("punch_right");
									}
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.CombatStep = 2;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
									gate2 = true;
								}
								if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !gate2) {
									if (entityiterator instanceof TestDummyHalfEntity _triggerEntity0) {
										_triggerEntity0.setAnimation("punch_left");
									}
									if (entityiterator instanceof TestDummyMannequinHalfEntity _triggerEntity1) {
										_triggerEntity1.setAnimation("punch_left");
									}
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.CombatStep = 1;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
									gate2 = true;
								}
								// Each attack adds 30 to the half stand's despawn counter while it
								// is below 100, so it can overshoot: 80 becomes 110, and 100 or
								// more is left as is. For the other half type the read gives 0,
								// but the setter's instanceof skips that entity.
								if ((entityiterator instanceof TestDummyHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyHalfEntity.DATA_Despawn) : 0) < 100) {
									if (entityiterator instanceof TestDummyHalfEntity _datEntSetI)
										_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn,
												(entityiterator instanceof TestDummyHalfEntity _datEntI2 ? _datEntI2.getEntityData().get(TestDummyHalfEntity.DATA_Despawn) : 0) + 30);
								}
								if ((entityiterator instanceof TestDummyMannequinHalfEntity _datEntI ? _datEntI.getEntityData().get(TestDummyMannequinHalfEntity.DATA_Despawn) : 0) < 100) {
									if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetI)
										_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn,
												(entityiterator instanceof TestDummyMannequinHalfEntity _datEntI2 ? _datEntI2.getEntityData().get(TestDummyMannequinHalfEntity.DATA_Despawn) : 0) + 30);
								}
								// The hit lands 5 server ticks later and checks the cooldown again
								// then. The first task to pass sets it to 1, so any task that runs
								// after that, while it is still 1, deals no damage.
								JojoworMod.queueServerWork(5, () -> {
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
										// Clearing invulnerableTime lets this hurt land despite
										// the hurt immunity from the player's own hit. It is
										// cleared again afterward so the player's next hit is not
										// absorbed either.
										entity.invulnerableTime = 0;
										// The hit does 2 points of the mod's stand damage type,
										// credited to the player as the source entity.
										entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), (float) 2);
										// Blood shows only for entity types tagged
										// jojowor:bleedable or for players: 50 particles at 1.25
										// blocks above the target's feet, spread 0.1 on each axis.
										if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))) || entity instanceof Player) {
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
								// The forward pose ends 10 ticks after the swing, which is 5 ticks
								// after the delayed hit.
								JojoworMod.queueServerWork(10, () -> {
									if (entityiterator instanceof TestDummyHalfEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TestDummyHalfEntity.DATA_Forward, false);
									if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, false);
								});
								gate = true;
							}
						}
					}
				}
			}
			// Full-stand mode uses the same search, ownership check, punch toggle and delayed hit
			// as above, but on full stands and with no despawn bump.
			if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
				{
					Vec3 _center = new Vec3(immediatesourceentity.getX(), immediatesourceentity.getY(), immediatesourceentity.getZ());
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// Only full stands matching the skin are picked here; half stands are
						// ignored.
						if ((entityiterator instanceof TamableAnimal _tamIsTamedBy && immediatesourceentity instanceof LivingEntity _livEnt ? _tamIsTamedBy.isOwnedBy(_livEnt) : false)
								&& ((entityiterator instanceof TestDummyEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Base"))
										|| (entityiterator instanceof TestDummyMannequinEntity && (immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkin.equals("Mannequin")))) {
							if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
								if (entityiterator instanceof TestDummyEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TestDummyEntity.DATA_Forward, true);
								if (entityiterator instanceof TestDummyMannequinEntity _datEntSetL)
									_datEntSetL.getEntityData().set(TestDummyMannequinEntity.DATA_Forward, true);
								// gate2 is shared with the half branch, but the two branches never
								// both run for one hit.
								if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 1 && !gate2) {
									if (entityiterator instanceof TestDummyEntity _triggerEntity0) {
										_triggerEntity0.setAnimation("punch_right");
									}
									if (entityiterator instanceof TestDummyMannequinEntity _triggerEntity1) {
										_triggerEntity1.setAnimation("punch_right");
									}
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.CombatStep = 2;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
									gate2 = true;
								}
								if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).CombatStep == 2 && !gate2) {
									if (entityiterator instanceof TestDummyEntity _triggerEntity0) {
										_triggerEntity0.setAnimation("punch_left");
									}
									if (entityiterator instanceof TestDummyMannequinEntity _triggerEntity1) {
										_triggerEntity1.setAnimation("punch_left");
									}
									{
										JojoworModVariables.PlayerVariables _vars = immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.CombatStep = 1;
										_vars.syncPlayerVariables(immediatesourceentity);
									}
									gate2 = true;
								}
								// Same 5-tick delayed hit as the half branch, with the same
								// cooldown recheck and the same invulnerability resets.
								JojoworMod.queueServerWork(5, () -> {
									if ((immediatesourceentity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandAttackCooldown == 0) {
										entity.invulnerableTime = 0;
										entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("jojowor:stand"))), immediatesourceentity), (float) 2);
										if (entity.getType().is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:bleedable"))) || entity instanceof Player) {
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
								// Clears the forward pose on whichever full-stand type this entity
								// is.
								JojoworMod.queueServerWork(10, () -> {
									if (entityiterator instanceof TestDummyEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TestDummyEntity.DATA_Forward, false);
									if (entityiterator instanceof TestDummyMannequinEntity _datEntSetL)
										_datEntSetL.getEntityData().set(TestDummyMannequinEntity.DATA_Forward, false);
								});
							}
						}
					}
				}
			}
		}
	}
}

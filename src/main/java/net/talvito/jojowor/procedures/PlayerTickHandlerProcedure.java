/*
 * Runs per-tick upkeep for each player after the player's tick. It rewrites base attributes from
 * stored stats, counts down timers, runs a passive that bounces back or destroys nearby
 * projectiles, and drives a block/guard state machine that calls stand-specific block, half-summon
 * and desummon procedures. Every value it reads or writes lives in the PLAYER_VARIABLES data
 * attachment, and each write is followed by a syncPlayerVariables call. Order matters: timers
 * count down before the blocking code may reset them, and AbilityUsed is cleared before blocking
 * reads it. A last step applies a one-shot velocity kept under harpoon keys in the player's
 * persistent data.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.JojoworModTags;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * EventBusSubscriber attaches the static listener below to the event bus, so no manual
 * registration is needed; the class keeps no state of its own.
 */
@EventBusSubscriber
public class PlayerTickHandlerProcedure {
	/**
	 * The Post phase runs after the player's own tick logic, so attribute values and velocity set
	 * here are the ones in effect until the next tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The player's current position is passed as x, y, z, and the player's own level is used
		// as the world, so later helpers see the same coordinates the tick saw.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(),
				event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Public entry without an event, so other code can run the same upkeep on an entity directly.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any attachment lookup, because every later step reads or
		// writes the entity's data.
		if (entity == null)
			return;
		// Maxblocks is only filled inside the guard branch and feeds the guard message text; it
		// starts at 0 otherwise.
		double Maxblocks = 0;
		// wa is a flat bonus added to every stat before the attribute formulas below: 20 under the
		// GREATEST_HIGH effect, 0 without it.
		double wa = 0;
		// key is reused three times as a 0/1 flag meaning "at least one of the five ability keys
		// is held".
		double key = 0;
		if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(JojoworModMobEffects.GREATEST_HIGH)) {
			wa = (double) 20;
			// Regeneration is only added when it is absent, so the 60-tick instance is not
			// restarted every tick; once it runs out it is re-added on the next tick. Adding runs
			// on the server only.
			if ((!(entity instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(MobEffects.REGENERATION))) && (entity instanceof LivingEntity _entity)
					&& (!_entity.level().isClientSide())) {
				// Amplifier 0 is the first level; the two false flags make it non-ambient and hide
				// its particles.
				_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, (int) 0, false, false));
			}
		} else {
			wa = (double) 0;
		}
		// Base attack damage = 1 + (strength + wa) / 50. With strength 100 under the effect: 1 +
		// 120 / 50 = 3.4. It is set every tick, so any other change to the base value is
		// overwritten next tick. The hasAttribute check keeps getAttribute from being called for a
		// missing attribute.
		if (entity instanceof LivingEntity _livingEntity5 && _livingEntity5.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE))
			_livingEntity5.getAttribute(Attributes.ATTACK_DAMAGE)
					.setBaseValue(1 + (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStrength + wa) / 50);
		// Max health = 20 + (vitality + wa) / 5. With vitality 50 and no effect: 20 + 50 / 5 = 30.
		if (entity instanceof LivingEntity _livingEntity6 && _livingEntity6.getAttributes().hasAttribute(Attributes.MAX_HEALTH))
			_livingEntity6.getAttribute(Attributes.MAX_HEALTH)
					.setBaseValue(20 + (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + wa) / 5);
		// Armor toughness also uses vitality, with a larger divisor: vitality 50 and no effect
		// gives 50 / 20 = 2.5.
		if (entity instanceof LivingEntity _livingEntity7 && _livingEntity7.getAttributes().hasAttribute(Attributes.ARMOR_TOUGHNESS))
			_livingEntity7.getAttribute(Attributes.ARMOR_TOUGHNESS)
					.setBaseValue((double) 0 + (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerVitality + wa) / 20);
		// The divisor of 2000 keeps speed gains small: agility 100 and no effect gives 0.1 + 100 /
		// 2000 = 0.15.
		if (entity instanceof LivingEntity _livingEntity8 && _livingEntity8.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
			_livingEntity8.getAttribute(Attributes.MOVEMENT_SPEED)
					.setBaseValue(0.1 + (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + wa) / 2000);
		// Attack speed = 4 + (agility + wa) / 50. Agility 100 gives 6.
		if (entity instanceof LivingEntity _livingEntity9 && _livingEntity9.getAttributes().hasAttribute(Attributes.ATTACK_SPEED))
			_livingEntity9.getAttribute(Attributes.ATTACK_SPEED)
					.setBaseValue(4 + (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerAgility + wa) / 50);
		// StepAssist chooses the step height each tick: 1 when true, 0.6 when false, so turning
		// the flag off restores 0.6 on the next tick.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StepAssist) {
			if (entity instanceof LivingEntity _livingEntity12 && _livingEntity12.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
				_livingEntity12.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(1);
		} else {
			if (entity instanceof LivingEntity _livingEntity13 && _livingEntity13.getAttributes().hasAttribute(Attributes.STEP_HEIGHT))
				_livingEntity13.getAttribute(Attributes.STEP_HEIGHT).setBaseValue(0.6);
		}
		// Skill membership is a substring test on the StandSkills text, so the exact text "Coiled
		// Body, ", with its comma and space, must appear in it. The 10-tick resistance is added
		// again each tick on the server, so it lasts as long as the skill is listed.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Coiled Body, ")) {
			if (entity instanceof LivingEntity _entity)
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 10, (int) 0, false, false));
		}
		// Countdown pattern used by the next four blocks: while the value is above zero it drops
		// by one per tick and stops at zero, so a delay of 5 reaches 0 after five ticks.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay > 0) {
			{
				// Each write fetches the attachment, sets one field and calls syncPlayerVariables;
				// the same steps repeat for every field change below.
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.InputDelay = ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).InputDelay - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmoteCooldown > 0) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.EmoteCooldown = ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).EmoteCooldown - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		// ParryTimer is set to 10 when a parry window opens further down, so the window closes
		// after ten ticks of this countdown.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ParryTimer > 0) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.ParryTimer = ((JojoworModVariables.PlayerVariables) entity.getData (JojoworModVariables.PLAYER_VARIABLES)).ParryTimer - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HeldAbilityCooldown > 0) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.HeldAbilityCooldown = ((JojoworModVariables.PlayerVariables) entity.getData (JojoworModVariables.PLAYER_VARIABLES)).HeldAbilityCooldown - 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		// AbilityBar only accepts 1 or 2; any other value, such as 0 or 3, is put back to 1.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar < 1 || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityBar > 2) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.AbilityBar = 1;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Blocked hits recover one at a time. When GuardReset is 0, one hit is removed and
		// GuardReset is set to 3. This method never lowers GuardReset, so the next recovery step
		// waits until it reads 0 again.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockedHits > 0 && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).GuardReset == 0) {
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.BlockedHits = ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockedHits - 1;
				_vars.syncPlayerVariables(entity);
			}
			{
				JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
				_vars.GuardReset = 3;
				_vars.syncPlayerVariables(entity);
			}
		}
		// Passive projectile parry for players whose StandSkills text contains "Enhanced Reflexes,
		// " (same substring test as above).
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSkills.contains("Enhanced Reflexes, ")) {
			// Each deflection or destruction below sets PassiveCooldown to 1, which blocks the
			// passive here until the value is 0 again; this method never lowers it.
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PassiveCooldown == 0) {
				// The passive only runs while idle: no held ability, an empty AbilityHeld, an
				// empty BlockingState, and the stand either summoned or set to half summon.
				if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HoldingAbility && ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityHeld.equals("")
						&& ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("")
						&& (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned
								|| ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon)) {
					// key becomes 1 if any of the five ability keys is held, and the passive is
					// skipped in that case.
					key = 0;
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1) {
						key = 1;
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
						key = 1;
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3) {
						key = 1;
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4) {
						key = 1;
					}
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
						key = 1;
					}
					if (key == 0) {
						{
							// A zero-size box at the player inflated by 2.5 gives a 5×5×5 block
							// cube centred on the player. Results are sorted nearest first, and
							// the loop never breaks, so every matching projectile in range is
							// handled on this tick, closest first.
							Vec3 _center = new Vec3(x, y, z);
							for (Entity entityiterator : world
									.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
								// A target must carry the PROJECTILES entity tag and must not be
								// owned by this player. Tagged entities that are not Projectile
								// instances pass the owner test.
								if (((entityiterator.getType()).is(JojoworModTags.PROJECTILES)) && (!(entityiterator instanceof Projectile _shootable) || !(_shootable.getOwner() == entity))) {
									// First contact only marks the projectile and bounces it back.
									// A projectile already marked and met again is handled by the
									// else branch, which destroys it.
									if (!entityiterator.getPersistentData().getBoolean("DeflectDestroy")) {
										entityiterator.getPersistentData().putBoolean("DeflectDestroy", true);
										{
											JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.PassiveCooldown = 1;
											_vars.syncPlayerVariables(entity);
										}
										// Each velocity axis is multiplied by -0.5, one axis at a
										// time, so (1.0, 0.2, -0.4) becomes (-0.5, -0.1, 0.2),
										// reversing direction at half speed.
										double _setval = entityiterator.getDeltaMovement().x() * -0.5;
										entityiterator.setDeltaMovement(new Vec3(_setval, entityiterator.getDeltaMovement().y(), entityiterator.getDeltaMovement().z()));
										double _setval2 = entityiterator.getDeltaMovement().y() * -0.5;
										entityiterator.setDeltaMovement(new Vec3(entityiterator.getDeltaMovement().x(), _setval2, entityiterator.getDeltaMovement().z()));
										double _setval4 = entityiterator.getDeltaMovement().z() * -0.5;
										entityiterator.setDeltaMovement(new Vec3(entityiterator.getDeltaMovement().x(), entityiterator.getDeltaMovement().y(), _setval4));
										// With a fully summoned stand, only the two named stands
										// throw a counter punch; any other stand name gets only
										// the sounds and particles.
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
											if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
												StarPlatinumForwardPunchProcedure.execute(world, x, y, z, entity);
											}
											if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
												TheWorldForwardPunchProcedure.execute(world, x, y, z, entity);
											}
										} else {
											// For half summon, StandHalfSummoned is read again
											// after the summon calls. If a summon call has set it,
											// the half punch follows on the same tick. Stands
											// named "None" are skipped.
											if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
												if (!(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("None"))) {
													if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
														if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
															StarPlatinumHalfSummonProcedure.execute(world, entity);
														}
														if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
															TheWorldHalfSummonProcedure.execute(world, entity);
														}
													}
													if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
														if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
															StarPlatinumHalfForwardPunchProcedure.execute(world, x, y, z, entity);
														}
														if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
															TheWorldHalfForwardPunchProcedure.execute(world, x, y, z, entity);
														}
													}
												}
											}
										}
										// The sound runs as a playsound command from a source
										// placed at the player, with permission level 4 and output
										// suppressed. "~ ~ ~" resolves to that position and @a
										// makes every player a listener. The three calls layer
										// parry, stand-hit and basic-hit sounds.
										if (world instanceof ServerLevel _level) {
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															"playsound jojowor:stand_parry player @a ~ ~ ~ 2 1");
										}
										if (world instanceof ServerLevel _level) {
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															"playsound jojowor:stand_hit player @a ~ ~ ~ 1 1");
										}
										if (world instanceof ServerLevel _level) {
											_level.getServer().getCommands()
													.performPrefixedCommand(
															new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
																	.withSuppressedOutput(),
															"playsound jojowor:basic_hit player @a ~ ~ ~ 1 1");
										}
										// Particles spawn at the projectile and only on a server
										// level: ten crits spread by 0.5 with speed 0.1, plus one
										// large circle with almost no spread.
										if (world instanceof ServerLevel _level)
											_level.sendParticles(ParticleTypes.CRIT, entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 10, 0.5, 0.5, 0.5, 0.1);
										if (world instanceof ServerLevel _level)
											_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.CIRCLE_LARGE.get()), entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1, 0.01, 0.01, 0.01, 0);
									} else {
										// Marked projectiles are discarded unless they carry the
										// projectiles/unbreakable tag. Unbreakable ones are left
										// alone and do not set the cooldown, so they keep flying
										// after their one bounce.
										if (entityiterator.getPersistentData().getBoolean("DeflectDestroy") && !(((entityiterator.getType())
												.is(TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:projectiles/unbreakable")))))) {
											{
												// Destroying a projectile also uses up the passive,
												// just as a deflection does.
												JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
												_vars.PassiveCooldown = 1;
												_vars.syncPlayerVariables(entity);
											}
											// The destroy effects match the deflect effects except
											// that the parry sound is left out.
											if (world instanceof ServerLevel _level) {
												_level.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
																		.withSuppressedOutput(),
																"playsound jojowor:stand_hit player @a ~ ~ ~ 1 1");
											}
											if (world instanceof ServerLevel _level) {
												_level.getServer().getCommands()
														.performPrefixedCommand(
																new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
																		.withSuppressedOutput(),
																"playsound jojowor:basic_hit player @a ~ ~ ~ 1 1");
											}
											if (world instanceof ServerLevel _level)
												_level.sendParticles(ParticleTypes.CRIT, entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 10, 0.5, 0.5, 0.5, 0.1);
											if (world instanceof ServerLevel _level)
												_level.sendParticles((SimpleParticleType) (JojoworModParticleTypes.CIRCLE_LARGE.get()), entityiterator.getX(), entityiterator.getY(), entityiterator.getZ(), 1, 0.01, 0.01, 0.01, 0);
											// Removal happens on the server only; the client
											// learns of it through normal entity removal.
											if (!entityiterator.level().isClientSide())
												entityiterator.discard();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// AbilityUsed stays true while any ability key is held and is cleared only on the tick all
		// five are released. That makes each press count once, and lets the blocking check below
		// pass again.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityUsed) {
			key = 0;
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1) {
				key = 1;
			}
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
				key = 1;
			}
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3) {
				key = 1;
			}
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4) {
				key = 1;
			}
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
				key = 1;
			}
			if (key == 0) {
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityUsed = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
		// Blocking state machine: "Block" and "Guard" are the active states and an empty string
		// means not blocking. Entering from the empty state does not happen in this method.
		if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Guard") || ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Block")) {
			// Releasing BlockKey leads to the full reset in the outer else branch: state cleared,
			// animation cleared and the stand dismissed.
			if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockKey) {
				// A nonzero BlockingCooldown ends blocking but leaves the stand and AbilityUsed
				// untouched.
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingCooldown == 0) {
					// An ability that has been used, or one that is pressed now, cancels blocking
					// and dismisses the stand.
					if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityUsed) {
						key = 0;
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey1) {
							key = 1;
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey2) {
							key = 1;
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey3) {
							key = 1;
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey4) {
							key = 1;
						}
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).AbilityKey5) {
							key = 1;
						}
						if (key == 0) {
							// The guard limit shown to the player gets +5 while a stand is fully
							// or half summoned: MaxBlocks 10 shows as 15.
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned
									|| ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
								Maxblocks = ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).MaxBlocks + 5;
							} else {
								Maxblocks = ((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).MaxBlocks;
							}
							// Sneaking turns Block into Guard, and standing turns Guard back into
							// Block. The parry window only opens on the Block-to-Guard change, not
							// on every sneaking tick.
							if (entity.isShiftKeyDown()) {
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Block")) {
									{
										JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.BlockingState = "Guard";
										_vars.syncPlayerVariables(entity);
									}
									// With ParryCooldown at 0, the window opens for 10 ticks
									// (counted down above) and ParryCooldown becomes 3.
									// ParryCooldown is not lowered in this method, so a further
									// parry waits until it reads 0 again.
									if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).ParryCooldown == 0) {
										{
											JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.ParryTimer = 10;
											_vars.syncPlayerVariables(entity);
										}
										{
											JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
											_vars.ParryCooldown = 3;
											_vars.syncPlayerVariables(entity);
										}
									}
								}
							} else {
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Guard")) {
									{
										JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.BlockingState = "Block";
										_vars.syncPlayerVariables(entity);
									}
								}
							}
							// While in Block, the action bar shows the translated blocking text in
							// yellow (§e), and a 30-tick resistance effect is added again each
							// tick.
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Block")) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(
											Component.literal(("\u00A7e" + Component.translatable("jojowor.keyword.blocking").getString())), true);
								if (entity instanceof LivingEntity _entity)
									if (!_entity.level().isClientSide())
										_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 30, (int) 0, false, false));
							}
							// While in Guard, the action bar shows gold (§6) text with blocked
							// hits over the limit, for example "3/15".
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockingState.equals("Guard")) {
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(
											Component.literal(("\u00A76" + Component.translatable("jojowor.keyword.guarding").getString() + " - "
													+ new java.text.DecimalFormat("##")
															.format(((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).BlockedHits)
													+ "/" + new java.text.DecimalFormat("##").format((Maxblocks)))),
											true);
								// Kept at 30 every guarding tick, so the entity's hit cooldown
								// counter stays topped up for as long as the guard lasts.
								entity.invulnerableTime = 30;
							}
							// Both states get Slowness with amplifier 1 (the second level) for 10
							// ticks, added again each tick so it ends soon after blocking stops.
							if (entity instanceof LivingEntity _entity)
								if (!_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 10, (int) 1, false, false));
							// Resetting the attack strength ticker every tick keeps the melee
							// charge at its start while the player blocks.
							if (entity instanceof Player _plrCldCheck4) {
								_plrCldCheck4.resetAttackStrengthTicker();
							}
							// A fully summoned stand picks its block procedure by exact
							// PlayerStand name; names not listed here get no stand block.
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
									StarPlatinumBlockProcedure.execute(world, x, y, z, entity);
								}
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
									TheWorldBlockProcedure.execute(world, x, y, z, entity);
								}
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
									TestStandBlockProcedure.execute(world, x, y, z, entity);
								}
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
									GoldExperienceBlockProcedure.execute(world, x, y, z, entity);
								}
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
									KingCrimsonBlockProcedure.execute(world, x, y, z, entity);
								}
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
									HierophantGreenBlockProcedure.execute(world, x, y, z, entity);
								}
								// The client sets the animation locally and the server sends it to
								// all players in the dimension. Here the name is empty with false,
								// so the player shows no blocking pose while the stand blocks.
								if (world.isClientSide()) {
									SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
								}
								if (!world.isClientSide() && entity instanceof Player)
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
							} else {
								// Half-summon path: a stand not yet half-summoned is summoned
								// first. StandHalfSummoned is then read again, so the half block
								// can start on the same tick.
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).HalfSummon) {
									if (!((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
											StarPlatinumHalfSummonProcedure.execute(world, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
											TheWorldHalfSummonProcedure.execute(world, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
											TestStandHalfSummonProcedure.execute(world, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
											GoldExperienceHalfSummonProcedure.execute(world, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
											KingCrimsonHalfSummonProcedure.execute(world, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
											HierophantGreenHalfSummonProcedure.execute(world, entity);
										}
									}
									if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Star Platinum")) {
											StarPlatinumHalfBlockProcedure.execute(world, x, y, z, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("The World")) {
											TheWorldHalfBlockProcedure.execute(world, x, y, z, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Test")) {
											TestStandHalfBlockProcedure.execute(world, x, y, z, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Gold Experience")) {
											GoldExperienceHalfBlockProcedure.execute(world, x, y, z, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("King Crimson")) {
											KingCrimsonHalfBlockProcedure.execute(world, x, y, z, entity);
										}
										if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).PlayerStand.equals("Hierophant Green")) {
											HierophantGreenHalfBlockProcedure.execute(world, x, y, z, entity);
										}
									}
								}
								// Without a fully summoned stand, the player shows the "blocking"
								// animation, sent with true.
								if (world.isClientSide()) {
									SetupAnimationsProcedure.setAnimationClientside((Player) entity, "blocking", true);
								}
								if (!world.isClientSide() && entity instanceof Player)
									PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
											new SetupAnimationsProcedure.JojoworModAnimationMessage("blocking", entity.getId(), true));
							}
						} else {
							{
								// An ability key pressed while blocking cancels the block: the
								// input delay is zeroed, the state is emptied, AbilityUsed is
								// cleared and the animation is reset.
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.InputDelay = 0;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.BlockingState = "";
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.AbilityUsed = false;
								_vars.syncPlayerVariables(entity);
							}
							if (world.isClientSide()) {
								SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
							}
							if (!world.isClientSide() && entity instanceof Player)
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
										new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
							// The stand is dismissed as part of the cancel. StandSummoned is set
							// false and ManualResummon true before SummonStandKeyProcedure runs,
							// so that call sees the stand as no longer summoned.
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.StandSummoned = false;
									_vars.syncPlayerVariables(entity);
								}
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.ManualResummon = true;
									_vars.syncPlayerVariables(entity);
								}
								SummonStandKeyProcedure.execute(world, x, y, z, entity);
							} else {
								// A half-summoned stand is dismissed by clearing its flag first
								// and then calling StandDesummoningProcedure.
								if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
									{
										JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
										_vars.StandHalfSummoned = false;
										_vars.syncPlayerVariables(entity);
									}
									StandDesummoningProcedure.execute(world, entity);
								}
							}
						}
					} else {
						{
							// Same cancel and stand dismissal as above, reached because
							// AbilityUsed was already set when this tick began.
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.InputDelay = 0;
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.BlockingState = "";
							_vars.syncPlayerVariables(entity);
						}
						{
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.AbilityUsed = false;
							_vars.syncPlayerVariables(entity);
						}
						if (world.isClientSide()) {
							SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
						}
						if (!world.isClientSide() && entity instanceof Player)
							PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
									new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
						if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.StandSummoned = false;
								_vars.syncPlayerVariables(entity);
							}
							{
								JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
								_vars.ManualResummon = true;
								_vars.syncPlayerVariables(entity);
							}
							SummonStandKeyProcedure.execute(world, x, y, z, entity);
						} else {
							if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
								{
									JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
									_vars.StandHalfSummoned = false;
									_vars.syncPlayerVariables(entity);
								}
								StandDesummoningProcedure.execute(world, entity);
							}
						}
					}
				} else {
					{
						// A nonzero blocking cooldown only clears the input delay, the state and
						// the animation; the stand stays out.
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.InputDelay = 0;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.BlockingState = "";
						_vars.syncPlayerVariables(entity);
					}
					if (world.isClientSide()) {
						SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
					}
					if (!world.isClientSide() && entity instanceof Player)
						PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
								new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
				}
			} else {
				{
					// Releasing the block key resets everything the ability-key cancel does,
					// including dismissing a full or half stand.
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.InputDelay = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.BlockingState = "";
					_vars.syncPlayerVariables(entity);
				}
				if (world.isClientSide()) {
					SetupAnimationsProcedure.setAnimationClientside((Player) entity, "", false);
				}
				if (!world.isClientSide() && entity instanceof Player)
					PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(),
							new SetupAnimationsProcedure.JojoworModAnimationMessage("", entity.getId(), false));
				{
					JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
					_vars.AbilityUsed = false;
					_vars.syncPlayerVariables(entity);
				}
				if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandSummoned) {
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.StandSummoned = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
						_vars.ManualResummon = true;
						_vars.syncPlayerVariables(entity);
					}
					SummonStandKeyProcedure.execute(world, x, y, z, entity);
				} else {
					if (((JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES)).StandHalfSummoned) {
						{
							JojoworModVariables.PlayerVariables _vars = (JojoworModVariables.PlayerVariables) entity.getData(JojoworModVariables.PLAYER_VARIABLES);
							_vars.StandHalfSummoned = false;
							_vars.syncPlayerVariables(entity);
						}
						StandDesummoningProcedure.execute(world, entity);
					}
				}
			}
		}
		// Harpoon jump push
		if (entity instanceof Player pl && !world.isClientSide()) {
			// The harpoon data is read from the player's persistent data, and only on the server
			// because of the guard above.
			var pd = pl.getPersistentData();
			// The flag and the three velocity parts are stored together, and the flag decides
			// whether they are read.
			if (pd.getBoolean("jojowor:ApplyHarpoonBoost")) {
				double dx = pd.getDouble("jojowor:HarpoonBoostX");
				double dy = pd.getDouble("jojowor:HarpoonBoostY");
				double dz = pd.getDouble("jojowor:HarpoonBoostZ");
				Vec3 boost = new Vec3(dx, dy, dz);
				// The stored vector replaces the current velocity outright instead of adding to
				// it.
				pl.setDeltaMovement(boost);
				// hasImpulse and hurtMarked make the server send the new velocity to the client,
				// since player movement is otherwise decided by the client.
				pl.hasImpulse = true;
				pl.hurtMarked = true;
				// All four keys are removed once applied, so the push happens on one tick only;
				// another push needs the flag to be set again.
				pd.remove("jojowor:ApplyHarpoonBoost");
				pd.remove("jojowor:HarpoonBoostX");
				pd.remove("jojowor:HarpoonBoostY");
				pd.remove("jojowor:HarpoonBoostZ");
			}
		}
	}
}

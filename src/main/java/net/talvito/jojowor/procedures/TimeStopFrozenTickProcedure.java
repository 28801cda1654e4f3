/*
 * Holds entities still while the world's TimeStopGlobal flag is on, checked on every entity tick.
 * An entity not yet frozen gets a snapshot of its position, rotation and motion in persistent
 * data, plus a TimeFrozen marker. Stands and the entity named by TimeStopGlobalOrigin are exempt.
 * Holders of the time-stop movement effect are held only if they are players whose Time Stop is
 * cooling down. Later ticks pin a frozen entity to that snapshot and suspend AI, creeper swelling
 * and TNT fuses. Once the flag clears, the saved motion and states return, the keys are zeroed and
 * accumulated damage is applied.
 */
package net.talvito.jojowor.procedures;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class TimeStopFrozenTickProcedure {
	/**
	 * Entity types in this tag are never newly frozen and never have their AI switched off.
	 */
	private static final TagKey<EntityType<?>> STAND_TAG = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.parse("jojowor:stands"));

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Pre fires before the entity's own tick, so the velocity and stuck multiplier set by
		// freezeEntity are in place when that tick moves it.
		execute(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;

		// Cache frequently used values
		var mapVars = JojoworModVariables.MapVariables.get(world);
		boolean timeStopGlobal = mapVars.TimeStopGlobal;
		String origin = mapVars.TimeStopGlobalOrigin;
		boolean isStand = entity.getType().is(STAND_TAG);
		boolean isPlayer = entity instanceof Player;
		boolean hasTSMov = entity instanceof LivingEntity living && living.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
		// The origin is matched by display name text, so the entity that started the stop stays
		// exempt and keeps moving.
		boolean isOrigin = origin.equals(entity.getDisplayName().getString());

		// Remove movement effect from origin if present
		if (isOrigin && entity instanceof LivingEntity livingOrigin && livingOrigin.hasEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT)) {
			livingOrigin.removeEffect(JojoworModMobEffects.TIMESTOP_MOVEMENT);
		}

		// === FROZEN ENTITY LOGIC ===
		if (entity.getPersistentData().getBoolean("TimeFrozen")) {
			// Runs on every tick while TimeFrozen is set, so any displacement or turn is undone by
			// snapping back to the saved snapshot.
			freezeEntity(entity, isPlayer, isStand);
			
			// If time is resuming, unfreeze the entity
			if (!timeStopGlobal) {
				// Called in the same tick right after freezeEntity. It reverses the AI lock, fuse
				// and swell changes that freezeEntity has just reapplied.
				unfreezeEntity(entity, isPlayer, isStand);
				// Apply accumulated damage
				if (entity instanceof LivingEntity livingEnt) {
					EntityHurtTimeStopProcedure.applyAccumulatedDamage(livingEnt);
				}
			}
		} else {
			// === UNFROZEN ENTITY LOGIC ===
			if (timeStopGlobal && !isStand && !isOrigin) {
				// Not frozen yet, freeze them if applicable
				if (hasTSMov) {
					// Entity has TSMov effect, check cooldown
					boolean isCooldown = entity instanceof Player tsPlayer && isTimeStopMovementCooldown(tsPlayer);
					// A player with the movement effect is frozen only while a Time Stop slot is
					// cooling down. Without the cooldown, or for a non-player with the effect,
					// nothing is set.
					if (isCooldown) {
						// Only the snapshot is taken here. freezeEntity first runs on the next
						// tick, when the TimeFrozen branch is entered.
						setEntityFrozenData(entity);
					} else if (entity.getPersistentData().getBoolean("TimeFrozen")) {
						// Unfreeze if cooldown ended
						unfreezeEntity(entity, isPlayer, isStand);
					}
				} else {
					// Standard entity, freeze immediately
					setEntityFrozenData(entity);
				}
			}
		}
	}

	// === HELPER METHODS ===

	private static boolean isTimeStopMovementCooldown(Player player) {
		String ability = "Time Stop";
		boolean isCooldown = false;
		var data = player.getData(JojoworModVariables.PLAYER_VARIABLES);
		double abilityBar = data.AbilityBar;
		// Only bars 1 and 2 are examined, and any other AbilityBar value returns false. Example:
		// AbilityBar 1 with Ability3b "Time Stop" and Cooldown3b 40 gives true.
		if (abilityBar == 1 || abilityBar == 2) {
			if (ability.equals(data.Ability1a) && data.Cooldown1a != 0) isCooldown = true;
			if (ability.equals(data.Ability2a) && data.Cooldown2a != 0) isCooldown = true;
			if (ability.equals(data.Ability3a) && data.Cooldown3a != 0) isCooldown = true;
			if (ability.equals(data.Ability4a) && data.Cooldown4a != 0) isCooldown = true;
			if (ability.equals(data.Ability5a) && data.Cooldown5a != 0) isCooldown = true;
			if (ability.equals(data.Ability1b) && data.Cooldown1b != 0) isCooldown = true;
			if (ability.equals(data.Ability2b) && data.Cooldown2b != 0) isCooldown = true;
			if (ability.equals(data.Ability3b) && data.Cooldown3b != 0) isCooldown = true;
			if (ability.equals(data.Ability4b) && data.Cooldown4b != 0) isCooldown = true;
			if (ability.equals(data.Ability5b) && data.Cooldown5b != 0) isCooldown = true;
		}
		return isCooldown;
	}

	@SuppressWarnings("unchecked")
	private static void freezeEntity(Entity entity, boolean isPlayer, boolean isStand) {
		// Freeze entity position and movement
		entity.makeStuckInBlock(Blocks.AIR.defaultBlockState(), new Vec3(0.25, 0.05, 0.25));
		// The stuck multiplier scales this tick's movement and the zeroed velocity drops momentum,
		// while the rotation and teleport steps undo anything already moved.
		entity.setDeltaMovement(Vec3.ZERO);
		restoreRotation(entity);
		teleportToOriginalPosition(entity);

		// Freeze AI for mobs (not players or stands)
		if (!isPlayer && !isStand && entity instanceof Mob mob) {
			mob.setNoAi(true);
		}

		// Special handling for specific entity types
		var data = entity.getPersistentData();
		if (entity instanceof Creeper creeper) {
			// The contains checks keep the first values seen, because this method repeats every
			// frozen tick. After setSwellDir(0), a second read would store 0.
			if (!data.contains("OriginalSwellDir")) {
				data.putInt("OriginalSwellDir", creeper.getSwellDir());
			}
			if (!data.contains("OriginalSwelling")) {
				data.putFloat("OriginalSwelling", creeper.getSwelling(1.0f));
			}
			creeper.setSwellDir(0);
			// The ignited flag has no setter and a load never clears it, so it is cleared through
			// the creeper's synched data field; CreeperWasIgnited makes this happen once and lets
			// unfreezing set it back.
			if (creeper.isIgnited() && !data.getBoolean("CreeperWasIgnited")) {
				// The marker is written before the reflective attempt, so a failed lookup is not
				// retried on later ticks.
				data.putBoolean("CreeperWasIgnited", true);
				try {
					Field ignited = Creeper.class.getDeclaredField("DATA_IS_IGNITED");
					ignited.setAccessible(true);
					creeper.getEntityData().set((EntityDataAccessor<Boolean>) ignited.get(null), false);
				} catch (NoSuchFieldException | IllegalAccessException e) {
				}
			}
		}
		if (entity instanceof PrimedTnt tnt) {
			if (!data.contains("OriginalFuse")) {
				data.putInt("OriginalFuse", tnt.getFuse());
			}
			// A fuse of Integer.MAX_VALUE cannot run down during the stop. The real fuse was saved
			// the first time through.
			tnt.setFuse(Integer.MAX_VALUE);
		}

		// Apply short status effects and reset damage states (for living entities)
		if (entity instanceof LivingEntity livingEntity) {
			// Reapplied on every frozen tick, so the 40- and 20-tick durations keep topping up and
			// lapse shortly after release.
			livingEntity.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, true, false)); // 2 sec blindness
			livingEntity.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 20, 0, true, false)); // 1 sec water breathing
			livingEntity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 20, 0, true, false)); // 1 sec fire resistance
			livingEntity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 20, 0, true, false)); // 1 sec weakness
			
			// Reset damage state
			livingEntity.hurtTime = 0;
			livingEntity.hurtDuration = 0;
			livingEntity.invulnerableTime = 0;
			livingEntity.hurtMarked = false;
		}

		// Keep resetting the attack cooldown for players
		if (isPlayer) {
			Player player = (Player) entity;
			player.resetAttackStrengthTicker();
		}
	}

	/**
	 * The rotation and teleport steps read the snapshot keys, so they must run before those keys
	 * are zeroed at the end.
	 */
	private static void unfreezeEntity(Entity entity, boolean isPlayer, boolean isStand) {
		var data = entity.getPersistentData();
		
		// Restore movement
		entity.setDeltaMovement(new Vec3(
			data.getDouble("OriginalXMovement"),
			data.getDouble("OriginalYMovement"),
			data.getDouble("OriginalZMovement")
		));
		restoreRotation(entity);
		teleportToOriginalPosition(entity);

		// Unfreeze AI for mobs (not players or stands)
		if (!isPlayer && !isStand && entity instanceof Mob mob) {
			mob.setNoAi(false);
		}

		// Restore special entity states
		if (entity instanceof Creeper creeper) {
			if (data.contains("OriginalSwellDir")) {
				creeper.setSwellDir(data.getInt("OriginalSwellDir"));
				data.remove("OriginalSwellDir");
			}
			if (data.contains("OriginalSwelling")) {
				data.remove("OriginalSwelling");
			}
			// There is no setter for the ignited flag, so it is restored by saving the creeper,
			// setting ignited in the tag and loading it back.
			if (data.getBoolean("CreeperWasIgnited")) {
				data.remove("CreeperWasIgnited");
				var restored = new CompoundTag();
				creeper.saveWithoutId(restored);
				restored.putBoolean("ignited", true);
				creeper.load(restored);
			}
		}
		// The fuse is restored only when one was saved. The key is removed so that a later freeze
		// records a fresh value.
		if (entity instanceof PrimedTnt tnt && data.contains("OriginalFuse")) {
			tnt.setFuse(data.getInt("OriginalFuse"));
			data.remove("OriginalFuse");
		}

		// Clear persistent data
		data.putBoolean("TimeFrozen", false);
		// Keys are reset to defaults rather than removed. With TimeFrozen false, the next tick
		// takes the unfrozen branch and, if a stop is running again, records a new snapshot.
		data.putString("FreezeOrigin", "");
		data.putDouble("OriginalPitch", 0.0);
		data.putDouble("OriginalYaw", 0.0);
		data.putDouble("OriginalXMovement", 0.0);
		data.putDouble("OriginalYMovement", 0.0);
		data.putDouble("OriginalZMovement", 0.0);
		data.putDouble("OriginalXPosition", 0.0);
		data.putDouble("OriginalYPosition", 0.0);
		data.putDouble("OriginalZPosition", 0.0);
	}

	/**
	 * Writes the snapshot that the frozen branch relies on. Rotations are stored as doubles and
	 * cast back to float by restoreRotation.
	 */
	private static void setEntityFrozenData(Entity entity) {
		var data = entity.getPersistentData();
		data.putBoolean("TimeFrozen", true);
		data.putString("FreezeOrigin", JojoworModVariables.MapVariables.get(entity.level()).TimeStopGlobalOrigin);
		data.putDouble("OriginalPitch", (double) entity.getXRot());
		data.putDouble("OriginalYaw", (double) entity.getYRot());
		data.putDouble("OriginalXMovement", entity.getDeltaMovement().x());
		data.putDouble("OriginalYMovement", entity.getDeltaMovement().y());
		data.putDouble("OriginalZMovement", entity.getDeltaMovement().z());
		data.putDouble("OriginalXPosition", entity.getX());
		data.putDouble("OriginalYPosition", entity.getY());
		data.putDouble("OriginalZPosition", entity.getZ());
	}

	/**
	 * Setting both the current and previous rotation fields leaves no difference for interpolation
	 * to show. For example, a saved yaw of 90 puts yRot, yRotO, body and head all at 90.
	 */
	private static void restoreRotation(Entity entity) {
		var data = entity.getPersistentData();
		float yaw = (float) data.getDouble("OriginalYaw");
		float pitch = (float) data.getDouble("OriginalPitch");

		// Restore main rotation
		entity.setYRot(yaw);
		entity.setXRot(pitch);
		entity.setYBodyRot(yaw);
		entity.setYHeadRot(yaw);
		entity.yRotO = yaw;
		entity.xRotO = pitch;

		// Restore body rotation for living entities
		if (entity instanceof LivingEntity living) {
			living.yBodyRotO = yaw;
			living.yHeadRotO = yaw;
		}
	}

	private static void teleportToOriginalPosition(Entity entity) {
		var data = entity.getPersistentData();
		double x = data.getDouble("OriginalXPosition");
		double y = data.getDouble("OriginalYPosition");
		double z = data.getDouble("OriginalZPosition");
		
		entity.teleportTo(x, y, z);
		
		// For players, also send the teleport through their connection
		if (entity instanceof ServerPlayer serverPlayer) {
			serverPlayer.connection.teleport(x, y, z, entity.getYRot(), entity.getXRot());
		}
	}
}

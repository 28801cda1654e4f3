/*
 * Defines a tamable mob animated through GeckoLib whose shared values are kept in synched entity
 * data. Each baseTick runs the vanilla tick, then TheWorldTickHandlerProcedure with the level,
 * then a fade countdown that discards the entity on the server once it runs out. setTexture swaps
 * the synched skin, and getFadeAlpha maps the countdown to opacity. Two animation controllers
 * share animationprocedure: "idle" loops while it is "empty", and otherwise the requested clip
 * plays. Texture, forward flag and despawn count are saved, while the animation name, fade and
 * request are not.
 */
package net.talvito.jojowor.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.procedures.TheWorldTickHandlerProcedure;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The arms-only form of the stand, brought out for single strikes and blocks. DATA_Despawn
 * counts down in its tick handler; at 0 the owner's StandHalfSummoned is cleared and the half
 * leaves.
 * <p>
 * Animation requests arrive through setAnimation and are handed to animationprocedure by
 * EntityAnimationFactory. startFadeOut fades the stand out over ten ticks, then removes it.
 */
public class TheWorldHalfEntity extends TamableAnimal implements GeoEntity {
	/**
	 * Synched animation name, "undefined" until written. Reads go through getSyncedAnimation.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(TheWorldHalfEntity.class, EntityDataSerializers.STRING);
	/**
	 * Skin name, "stand_theworld" by default. It can be changed through setTexture and is saved as
	 * "Texture".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TheWorldHalfEntity.class, EntityDataSerializers.STRING);
	/**
	 * Fade ticks left: -1 at rest, 10 down to 1 while fading, and 0 to remove the entity. Only
	 * startFadeOut begins a fade here.
	 */
	private static final EntityDataAccessor<Integer> FADE = SynchedEntityData.defineId(TheWorldHalfEntity.class, EntityDataSerializers.INT);
	public static final EntityDataAccessor<Boolean> DATA_Forward = SynchedEntityData.defineId(TheWorldHalfEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Stored as "DataDespawn", so a reload keeps the current count instead of returning to 100.
	 */
	public static final EntityDataAccessor<Integer> DATA_Despawn = SynchedEntityData.defineId(TheWorldHalfEntity.class, EntityDataSerializers.INT);
	/**
	 * Starting fade value and alpha divisor, so a fade runs from opacity 1.0 to 0.0.
	 */
	private static final int FADE_TICKS = 10;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Not synched or saved. "empty" is the no-request marker that both predicates compare against.
	 */
	public String animationprocedure = "empty";

	/**
	 * No experience reward, AI kept on, and persistence required so distance despawning does not
	 * remove it.
	 */
	public TheWorldHalfEntity(EntityType<TheWorldHalfEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
		setPersistenceRequired();
	}

	/**
	 * Every accessor declared above must be given its starting value here before use.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ANIMATION, "undefined");
		builder.define(TEXTURE, "stand_theworld");
		builder.define(FADE, -1);
		builder.define(DATA_Forward, false);
		// A new half stays out for 100 calls of its tick handler unless a strike or block renews it.
		builder.define(DATA_Despawn, 100);
	}

	/**
	 * Sets the synched skin name; a change made on the server reaches clients and is written on
	 * the next save.
	 */
	public void setTexture(String texture) {
		this.entityData.set(TEXTURE, texture);
	}

	public String getTexture() {
		return this.entityData.get(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}

	/**
	 * Starts from the resting value -1 only, so a fade already under way is neither restarted nor
	 * lengthened.
	 */
	public void startFadeOut() {
		if (this.entityData.get(FADE) < 0)
			this.entityData.set(FADE, FADE_TICKS);
	}

	/**
	 * Example: FADE 8 gives 0.8, 0 gives 0.0, and -1 gives 1.0.
	 */
	public float getFadeAlpha() {
		int fade = this.entityData.get(FADE);
		return fade < 0 ? 1.0f : (float) fade / FADE_TICKS;
	}

	/**
	 * Saves texture, forward flag and despawn count only, so a reloaded half is fully visible with
	 * no queued clip.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", this.getTexture());
		compound.putBoolean("DataForward", this.entityData.get(DATA_Forward));
		compound.putInt("DataDespawn", this.entityData.get(DATA_Despawn));
	}

	/**
	 * Only keys the tag holds are applied; any others keep their defineSynchedData defaults.
	 */
	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		if (compound.contains("Texture"))
			this.entityData.set(TEXTURE, compound.getString("Texture"));
		if (compound.contains("DataForward"))
			this.entityData.set(DATA_Forward, compound.getBoolean("DataForward"));
		if (compound.contains("DataDespawn"))
			this.entityData.set(DATA_Despawn, compound.getInt("DataDespawn"));
	}

	/**
	 * The tick handler runs before the fade. FADE is read before it is lowered, so a fade of 10
	 * takes ten ticks to reach 0 and the stand is discarded on the eleventh.
	 */
	@Override
	public void baseTick() {
		super.baseTick();
		TheWorldTickHandlerProcedure.execute(this.level(), this);
		// A fading stand loses alpha each tick and is removed (server side) once it is gone.
		int fade = this.entityData.get(FADE);
		// With FADE at -1 neither test passes, so a stand that is not fading is left as is.
		if (fade > 0)
			this.entityData.set(FADE, fade - 1);
		if (fade == 0 && !this.level().isClientSide())
			this.discard();
	}

	/**
	 * No offspring, and since isFood rejects everything, no item can start breeding.
	 */
	@Override
	public AgeableMob getBreedOffspring(ServerLevel serverWorld, AgeableMob ageable) {
		return null;
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return false;
	}

	/**
	 * On top of the mob defaults: 0.3 speed, 10 health, no armor, 3 attack damage and a 16-block
	 * follow range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 10);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		return builder;
	}

	/**
	 * Loops "idle" only while no request is pending. With a request present it returns STOP so the
	 * two clips do not blend.
	 */
	private PlayState movementPredicate(AnimationState<TheWorldHalfEntity> event) {
		if (this.animationprocedure.equals("empty"))
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		return PlayState.STOP;
	}

	// Plays the requested animation once; when it has ended, the request goes back to "empty".
	private PlayState procedurePredicate(AnimationState<TheWorldHalfEntity> event) {
		if (this.animationprocedure.equals("empty"))
			return PlayState.STOP;
		// Only a STOPPED controller starts a request, so a new animationprocedure value waits
		// while a clip is still running.
		if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If setAnimation leaves the controller STOPPED, the request counts as finished. The
			// field goes back to "empty" for the idle loop, and forceAnimationReset lets the same
			// clip be requested again.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		}
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Two controllers with 4-tick transitions. Each stops on the other's condition, so only
		// one plays at a time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	/**
	 * Returns the single cache made at construction, holding this entity's GeckoLib animation
	 * state.
	 */
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}

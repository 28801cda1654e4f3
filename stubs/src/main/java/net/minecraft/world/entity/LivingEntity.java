// LivingEntity: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

/** A living entity: health, attributes, effects and equipment. Damage and death fire the loader's events. */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	protected boolean dead;
	public int deathTime;
	public int hurtTime;
	public int hurtDuration;
	public float yBodyRotO, yHeadRotO;
	private LivingEntity lastHurtByMob;
	private float lastHurt;
	public float yBodyRot, yHeadRot;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = createAttributeMap(type);
		health = getMaxHealth();
	}

	protected AttributeMap createAttributeMap(EntityType<?> type) {
		return DefaultAttributes.getSupplier(type).createMap();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT).add(Attributes.GRAVITY).add(Attributes.SCALE);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	public void baseTick() {
		super.baseTick();
		if (hurtTime > 0)
			hurtTime--;
		if (invulnerableTime > 0)
			invulnerableTime--;
		tickEffects();
		// When the use time runs out the item just leaves use, unlike Minecraft, which then calls
		// the item's finishUsingItem, as when food is eaten.
		if (isUsingItem() && --useItemRemaining <= 0)
			useItem = ItemStack.EMPTY;
	}

	protected void tickEffects() {
		for (MobEffectInstance inst : new ArrayList<>(activeEffects.values())) {
			if (!inst.tick(this) && activeEffects.get(inst.getEffect()) == inst && !level().isClientSide()) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, inst));
				removeEffect(inst.getEffect());
			}
		}
	}

	// attributes and health
	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> a) {
		return attributes.getInstance(a);
	}

	public double getAttributeValue(Holder<Attribute> a) {
		return attributes.getValue(a);
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float h) {
		health = Math.max(0, Math.min(h, getMaxHealth()));
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	/**
	 * Damage: the incoming-damage event may cancel or change it; while invulnerableTime is above 10 only the part above
	 * the last hit lands, else the hit starts a 20-tick cooldown; health falls and death fires LivingDeathEvent.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (level().isClientSide() || isInvulnerable() || isDeadOrDying())
			return false;
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
		if (event.isCanceled())
			return false;
		amount = event.getAmount();
		// Armor, enchantments, resistance and absorption do not lower the amount here, unlike
		// Minecraft.
		float dealt = amount;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			dealt = amount - lastHurt;
		} else {
			invulnerableTime = 20;
			hurtDuration = hurtTime = 10;
		}
		lastHurt = amount;
		if (source.getEntity() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		setHealth(health - dealt);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	@Override
	public void kill() {
		hurt(level().damageSources().generic(), Float.MAX_VALUE);
	}

	public void die(DamageSource source) {
		if (dead)
			return;
		if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
			if (health <= 0)
				health = 0.0001f;
			return;
		}
		dead = true;
		onDeath(source);
	}

	/** What happens to the body: mobs leave the level; players wait for respawn. */
	protected void onDeath(DamageSource source) {
		// The body leaves at once here, unlike Minecraft, where a dying mob stays for a 20-tick
		// death animation and drops its loot.
		remove(RemovalReason.KILLED);
	}

	public boolean isFallFlying() {
		return false;
	}

	/** True when no block stands between the two entities' eyes. */
	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level())
			return false;
		return level().clip(new net.minecraft.world.level.ClipContext(getEyePosition(), other.getEyePosition(), net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, this)).getType() == net.minecraft.world.phys.HitResult.Type.MISS;
	}

	@Override
	public void setYHeadRot(float v) {
		yHeadRot = v;
	}

	@Override
	public void setYBodyRot(float v) {
		yBodyRot = v;
	}

	// effects
	public boolean addEffect(MobEffectInstance inst) {
		return addEffect(inst, null);
	}

	public boolean addEffect(MobEffectInstance inst, Entity source) {
		// No MobEffectEvent.Applicable or Added event is posted, and an effect of equal amplifier
		// replaces the old one even if shorter, unlike Minecraft and NeoForge, which merge the two
		// and keep the longer duration.
		MobEffectInstance old = activeEffects.get(inst.getEffect());
		if (old != null && old.getAmplifier() > inst.getAmplifier())
			return false;
		if (old != null)
			inst.getEffect().value().removeAttributeModifiers(attributes);
		activeEffects.put(inst.getEffect(), inst);
		inst.getEffect().value().addAttributeModifiers(attributes, inst.getAmplifier());
		inst.getEffect().value().onEffectAdded(this, inst.getAmplifier());
		inst.getEffect().value().onEffectStarted(this, inst.getAmplifier());
		return true;
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance current = activeEffects.get(effect);
		if (current != null && current.getDuration() > 0 && NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, current)).isCanceled())
			return false;
		MobEffectInstance inst = activeEffects.remove(effect);
		if (inst == null)
			return false;
		effect.value().removeAttributeModifiers(attributes);
		return true;
	}

	// equipment
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	// using an item (drawing a bow): it stays in use until its use duration runs out
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
	}

	/** Letting go of the use button: the item is told how many ticks of its use were left. */
	public void releaseUsingItem() {
		if (isUsingItem())
			useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
		useItem = ItemStack.EMPTY;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		// Only health is saved here, unlike Minecraft, which also saves effects, attributes and
		// hurt state.
		tag.putFloat("Health", health);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health"))
			health = tag.getFloat("Health");
	}
}

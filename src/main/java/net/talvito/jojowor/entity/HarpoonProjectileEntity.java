/*
 * A thrown harpoon built on the vanilla arrow. The static shoot helpers spawn it, it deals its own
 * thrown-type damage to entities, and it leaves block hits to the superclass. Given a positive
 * obedience level, it flies back to its owner. The return is driven by two synchronised values:
 * the obedience level, and a dealt-damage flag that onHitEntity sets at once and tick sets after
 * the harpoon has rested in the ground for more than four ticks. Once both hold, tick steers it
 * through blocks toward the owner's eyes and, when it is close, adds it to a player owner's
 * inventory.
 */
package net.talvito.jojowor.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModItems;

@SuppressWarnings({"deprecation", "removal"})
public class HarpoonProjectileEntity extends AbstractArrow implements ItemSupplier {

    // Built once when the class loads, so the harpoon item must already be registered by then.
    // Every use in this class takes a copy, so this shared stack itself is never handed out.
    public static final ItemStack DEFAULT_PROJECTILE_ITEM = new ItemStack(JojoworModItems.HARPOON.get());
    // Synchronised to clients. A value of 0 or below means no return; higher values strengthen the
    // pull applied each tick.
    private static final EntityDataAccessor<Byte> ID_OBEDIENCE = SynchedEntityData.defineId(HarpoonProjectileEntity.class, EntityDataSerializers.BYTE);
    // Set when the harpoon hits an entity or has stayed in the ground for more than four ticks,
    // and never cleared in this class.
    private static final EntityDataAccessor<Boolean> ID_DEALT_DAMAGE = SynchedEntityData.defineId(HarpoonProjectileEntity.class, EntityDataSerializers.BOOLEAN);

    private int knockback = 0;
    // A copy of the stack the harpoon was thrown from; getItem and doKnockback read it.
    private final ItemStack thrownStack;
    @Nullable
    private UUID ownerUUID;

    // The constructor without a shooter carries a copy of the default harpoon and keeps gravity
    // on.
    public HarpoonProjectileEntity(EntityType<? extends HarpoonProjectileEntity> type, Level world) {
        super(type, world);
        this.thrownStack = DEFAULT_PROJECTILE_ITEM.copy();
        this.setNoGravity(false);
    }

    // A null thrownStack falls back to the default harpoon. The stack is copied both for the
    // superclass and for this class, so later changes to the caller's stack do not reach the
    // projectile.
    public HarpoonProjectileEntity(EntityType<? extends HarpoonProjectileEntity> type, LivingEntity shooter, Level world, @Nullable ItemStack thrownStack) {
        super(type, shooter, world,
                thrownStack == null ? DEFAULT_PROJECTILE_ITEM.copy() : thrownStack.copy(),
                DEFAULT_PROJECTILE_ITEM.copy());
        this.thrownStack = thrownStack == null ? DEFAULT_PROJECTILE_ITEM.copy() : thrownStack.copy();
    }

    public HarpoonProjectileEntity(EntityType<? extends HarpoonProjectileEntity> type, double x, double y, double z, Level world, @Nullable ItemStack thrownStack) {
        super(type, x, y, z, world,
                thrownStack == null ? DEFAULT_PROJECTILE_ITEM.copy() : thrownStack.copy(),
                DEFAULT_PROJECTILE_ITEM.copy());
        this.thrownStack = thrownStack == null ? DEFAULT_PROJECTILE_ITEM.copy() : thrownStack.copy();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Both values start off, so a new harpoon neither returns nor counts as having dealt
        // damage.
        builder.define(ID_OBEDIENCE, (byte) 0);
        builder.define(ID_DEALT_DAMAGE, false);
    }

    public void setObedienceLevel(int level) {
        // The int is narrowed to a byte, so only values from -128 to 127 are kept as given.
        this.getEntityData().set(ID_OBEDIENCE, (byte) level);
    }

    public void setOwner(@Nullable LivingEntity entity) {
        super.setOwner(entity);
        if (entity != null) {
            this.ownerUUID = entity.getUUID();
        }
    }

    // Makes the server play the return sound only once per entity. It is a plain field, not
    // synchronised data.
    private boolean hasPlayedReturnSound = false;
    @Override
    public void tick() {
        super.tick();
        // More than four ticks stuck in a block counts as having dealt damage, so a harpoon that
        // missed still comes back.
        if (this.inGroundTime > 4) {
            this.getEntityData().set(ID_DEALT_DAMAGE, true);
        }
    
        byte obedienceLevel = this.getEntityData().get(ID_OBEDIENCE);
        Entity ownerEntity = this.getOwner();
    
        // A return needs a positive obedience level, either the dealt-damage flag or no-physics
        // already on, and a living owner. Otherwise the tick ends here after the arrow behaviour
        // of super.tick.
        if (obedienceLevel > 0 && (this.getEntityData().get(ID_DEALT_DAMAGE) || this.isNoPhysics()) &&
                ownerEntity instanceof LivingEntity owner) {
            // A dead or spectating owner ends the flight. On the server the item drops only if
            // pickup is allowed, and the entity is removed on either side.
            if (!isAcceptableReturnOwner(ownerEntity)) {
                if (!this.level().isClientSide && this.pickup == Pickup.ALLOWED) {
                    this.spawnAtLocation(this.getPickupItem(), 0.1F);
                }
                this.discard();
            } else {
                if (!this.level().isClientSide && !hasPlayedReturnSound) {
                    this.level().playSound(null, this.blockPosition(), SoundEvents.TRIDENT_RETURN, SoundSource.PLAYERS, 1.0F, 1.0F);
                    hasPlayedReturnSound = true;
                }
                // With no physics the harpoon passes through blocks on the way back, and the
                // return condition above stays true on later ticks.
                this.setNoPhysics(true);
                Vec3 toOwner = owner.getEyePosition().subtract(position());
                // Speed is 0.05 per level; at level 3, 0.15 blocks/tick toward the owner's eyes is
                // added each tick. The existing velocity is damped to 95% each tick, as a
                // trident's is.
                double speed = (0.05 * obedienceLevel);
                setDeltaMovement(getDeltaMovement().scale(0.95).add(toOwner.normalize().scale(speed)));
                // Within 1.5 blocks, a player owner receives a copy of the thrown stack. If the
                // inventory refuses it, or the owner is not a player, physics is switched back on
                // and the entity stays in the world.
                if (distanceTo(owner) < 1.5) {
                    if (owner instanceof Player player && player.getInventory().add(this.getItem())) {
                        this.discard();
                    } else {
                        this.setNoPhysics(false);
                    }
                }
            }
        }
    }
    

    // A null owner is refused. Any other owner must be alive, and a player owner must also not be
    // a spectator.
    private boolean isAcceptableReturnOwner(Entity ownerEntity) {
        return ownerEntity != null
                && ownerEntity.isAlive()
                && (!(ownerEntity instanceof Player player) || !player.isSpectator());
    }

    // Deals base damage plus a Sharpness bonus, then drops the harpoon back with gravity so it can return
    @Override
    protected void onHitEntity(EntityHitResult result) {
        // Damage, flags and the hit sound apply only on the server.
        if (!this.level().isClientSide()) {
            Entity target = result.getEntity();
            Entity shooter = this.getOwner();
            // The damage is this fixed 8 plus the Sharpness bonus. For example, Sharpness III
            // against a living target adds 1 + 0.5 × 2 = 2, for 10 in total. A non-living target
            // or a non-living shooter gets 8.
            float baseDamage = 8.0f; 
            float enchantBonus = 0;
            if (shooter instanceof LivingEntity && this.getPickupItem() != null) {
                ItemStack thrownStack = this.getPickupItem();
                Holder<Enchantment> sharpness = this.level().registryAccess()
                        .registryOrThrow(Registries.ENCHANTMENT)
                        .getHolderOrThrow(Enchantments.SHARPNESS);
                // Sharpness is read from the pickup item, not from thrownStack.
                int sharpnessLevel = EnchantmentHelper.getItemEnchantmentLevel(sharpness, thrownStack);

                if (sharpnessLevel > 0 && target instanceof LivingEntity) {
                    enchantBonus = 1.0f + 0.5f * (sharpnessLevel - 1);
                }
            }
            float damageAmount = baseDamage + enchantBonus;
            Holder<DamageType> damageType = this.level().registryAccess()
                    .registryOrThrow(Registries.DAMAGE_TYPE)
                    .getHolderOrThrow(DamageTypes.THROWN);

            // The harpoon is the direct cause and the shooter the credited attacker; the shooter
            // may be null.
            DamageSource damageSource = new DamageSource(damageType, this, shooter);
            boolean damaged = target.hurt(damageSource, damageAmount);


            // Knockback runs before the velocity is reversed below, so it uses the direction of
            // flight into the target.
            if (damaged && target instanceof LivingEntity livingTarget) {
                this.doPostHurtEffects(livingTarget);
                this.doKnockback(livingTarget, damageSource);
            }

            // The flag is set even when hurt returned false, so a blocked hit still lets an
            // obedient harpoon return.
            this.getEntityData().set(ID_DEALT_DAMAGE, true);
            // The velocity is reversed and cut to 1%: (2, 0, 0) becomes (-0.02, 0, 0), leaving the
            // harpoon nearly still beside the target.
            this.setDeltaMovement(this.getDeltaMovement().scale(-0.01));
            this.setNoGravity(false);
            this.inGround = false;
            this.hasImpulse = true; 
            this.setCritArrow(false);

            this.level().playSound(
                    null,
                    this.blockPosition(),
                    SoundEvents.TRIDENT_HIT,
                    SoundSource.PLAYERS,
                    1.0f,
                    1.0f
            );
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // The superclass handles the block hit first; the server then plays the ground-hit sound
        // for nearby players.
        super.onHitBlock(hitResult);
        if (!this.level().isClientSide) {
            this.level().playSound(
                    null,
                    this.blockPosition(),
                    SoundEvents.TRIDENT_HIT_GROUND,
                    SoundSource.PLAYERS,
                    1.0f,
                    1.0f
            );
        }
    }

    @Override
    public boolean isInWater() {
        // Returning false makes inherited checks treat the harpoon as dry, even inside water.
        return false;
    }

    @Override
    public boolean isPushedByFluid() {
        // Fluid currents do not push the harpoon.
        return false;
    }

    @Override
    public net.minecraft.world.item.ItemStack getItem() {
        // Returns a copy, so callers such as the inventory add in tick cannot change the stored
        // stack. An empty stored stack yields the default harpoon instead.
        return this.thrownStack.isEmpty() ? DEFAULT_PROJECTILE_ITEM.copy() : this.thrownStack.copy();
    }

    @Override
    protected net.minecraft.world.item.ItemStack getDefaultPickupItem() {
        return DEFAULT_PROJECTILE_ITEM.copy();
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    @Override
    protected void doKnockback(LivingEntity livingEntity, DamageSource damageSource) {
        // The Knockback level comes from thrownStack; without the enchantment, the superclass
        // applies its own knockback.
        Holder<Enchantment> knockback = this.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.KNOCKBACK);
        int knockbackLevel = EnchantmentHelper.getItemEnchantmentLevel(knockback, this.thrownStack);
        if (knockbackLevel > 0) {
            // A knockback resistance of 1 or more gives 0, so there is no push.
            double resist = Math.max(0.0, 1.0 - livingEntity.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE));
            // Only the horizontal direction of travel is kept. For example, Knockback II against
            // 0.25 resistance gives a horizontal push of 2 × 0.6 × 0.75 = 0.9, with a fixed 0.1
            // upward.
            Vec3 vec3 = this.getDeltaMovement()
                    .multiply(1.0, 0.0, 1.0)
                    .normalize()
                    .scale(knockbackLevel * 0.6 * resist);
            // A harpoon moving straight up or down has no horizontal direction, so the zero vector
            // skips the push.
            if (vec3.lengthSqr() > 0.0) {
                livingEntity.push(vec3.x, 0.1, vec3.z);
            }
        } else {
            super.doKnockback(livingEntity, damageSource);
        }
    }

    // The default throw uses power 1.2, damage 2.0 and knockback 1.
    public static HarpoonProjectileEntity shoot(Level world, LivingEntity shooter, RandomSource random) {
        return shoot(world, shooter, random, 1.2f, 2.0, 1);
    }

    // Power scales with the pull, so a pullingPower of 1.0 matches the default throw.
    public static HarpoonProjectileEntity shoot(Level world, LivingEntity shooter, RandomSource random, float pullingPower) {
        return shoot(world, shooter, random, pullingPower * 1.2f, 2.0, 1);
    }

    // Builds the harpoon from the shooter's main-hand stack and fires it along the view vector at
    // power × 2 (2.4 at the default power) with no spread. It then adds the harpoon to the world,
    // plays the throw sound and returns the spawned entity.
    public static HarpoonProjectileEntity shoot(Level world, LivingEntity shooter, RandomSource random, float power, double damage, int knockback) {
        HarpoonProjectileEntity projectile = new HarpoonProjectileEntity(
                JojoworModEntities.HARPOON_PROJECTILE.get(), shooter, world, shooter.getMainHandItem());
        projectile.shoot(shooter.getViewVector(1.0F).x, shooter.getViewVector(1.0F).y, shooter.getViewVector(1.0F).z, power * 2.0F, 0.0F);
        projectile.setSilent(true);
        projectile.setCritArrow(false);
        projectile.setBaseDamage(damage);
        projectile.setKnockback(knockback);
        world.addFreshEntity(projectile);
        // The pitch is 1 / (r × 0.5 + 1) + power / 2, with r in [0, 1). At power 1.2 it falls
        // between about 1.27 and 1.6.
        world.playSound(
                null,
                shooter.getX(), shooter.getY(), shooter.getZ(),
                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.throw")),
                SoundSource.PLAYERS,
                1.0F,
                1 / (random.nextFloat() * 0.5F + 1) + (power / 2)
        );
        return projectile;
    }

    // An aimed throw at a target with fixed speed 2.4, spread 12, damage 2 and knockback 1, using
    // the shooter's main-hand stack.
    public static HarpoonProjectileEntity shoot(LivingEntity shooter, LivingEntity target) {
        HarpoonProjectileEntity projectile = new HarpoonProjectileEntity(
                JojoworModEntities.HARPOON_PROJECTILE.get(), shooter, shooter.level(), shooter.getMainHandItem());
        double dx = target.getX() - shooter.getX();
        // dy is an absolute height 1.1 below the target's eye level; subtracting the harpoon's own
        // Y below makes it relative.
        double dy = target.getY() + target.getEyeHeight() - 1.1;
        double dz = target.getZ() - shooter.getZ();
        // Adding 20% of the horizontal distance raises the aim against gravity. A target 3 and 4
        // blocks off on the two axes is 5 blocks away, so the aim rises by 1.
        projectile.shoot(
                dx, dy - projectile.getY() + Math.hypot(dx, dz) * 0.2F,
                dz, 2.4F, 12.0F
        );
        projectile.setSilent(true);
        projectile.setBaseDamage(2);
        projectile.setKnockback(1);
        projectile.setCritArrow(false);
        shooter.level().addFreshEntity(projectile);
        // The pitch is 1 / (r × 0.5 + 1) with r in [0, 1), so it falls between about 0.67 and 1. A
        // new random source is made for each throw.
        shooter.level().playSound(
                null,
                shooter.getX(), shooter.getY(), shooter.getZ(),
                BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.trident.throw")),
                SoundSource.PLAYERS,
                1.0F, 1 / (RandomSource.create().nextFloat() * 0.5F + 1)
        );
        return projectile;
    }
}

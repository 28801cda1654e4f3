// Entity: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

/** A thing in a level: position, rotation, motion, synched data, persistent data and attachments. No physics. */
public abstract class Entity implements IAttachmentHolder, CommandSource {
	private static int nextId = 1;
	private final EntityType<?> type;
	protected Level level;
	private int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround = true;
	private boolean noGravity;
	public boolean noPhysics;
	private boolean invulnerable;
	private boolean shiftKeyDown;
	private Component customName;
	private RemovalReason removalReason;
	private final Set<String> tags = new HashSet<>();
	private CompoundTag persistentData = new CompoundTag();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public int invulnerableTime;
	public boolean hurtMarked;
	public float yRotO, xRotO;
	public float fallDistance;
	public boolean hasImpulse;
	private boolean silent;
	private int remainingFireTicks;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		defineSynchedData(builder);
		entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Only the subclass data is written, unlike Minecraft, which first also saves position,
		// motion, rotation, UUID and other entity fields; load likewise reads only the subclass
		// data.
		addAdditionalSaveData(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		readAdditionalSaveData(tag);
	}

	public void tick() {
		baseTick();
	}

	/**
	 * Only counts ticks and burns down fire time, unlike Minecraft, whose base tick also deals
	 * fire damage and updates water, lava and portal state.
	 */
	public void baseTick() {
		tickCount++;
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	public Level level() {
		return level;
	}

	/** A player's box (grown by 1, 0.5, 1) touches this entity; nothing happens unless it is picked up. */
	public void playerTouch(net.minecraft.world.entity.player.Player player) {
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	// position and rotation
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float v) {
		yRot = v;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float v) {
		xRot = v;
	}

	public float getYHeadRot() {
		return yRot;
	}

	public void setYHeadRot(float v) {
	}

	public void setYBodyRot(float v) {
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public float getEyeHeight() {
		return type.getHeight() * 0.85f;
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public Vec3 getEyePosition(float partialTick) {
		return getEyePosition();
	}

	public Vec3 getLookAngle() {
		return getViewVector(1.0f);
	}

	/**
	 * partialTick is ignored here; Minecraft blends the previous and current rotation by it, as
	 * getEyePosition(float) does with the position.
	 */
	public Vec3 getViewVector(float partialTick) {
		double f = xRot * Math.PI / 180.0, g = -yRot * Math.PI / 180.0;
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 v) {
		deltaMovement = v;
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}

	public void push(double dx, double dy, double dz) {
		setDeltaMovement(deltaMovement.add(dx, dy, dz));
	}

	/**
	 * The move covers the whole vector through blocks, unlike Minecraft, where collisions clip it
	 * and set onGround, which here never changes from true.
	 */
	public void move(MoverType type, Vec3 v) {
		setPos(x + v.x, y + v.y, z + v.z);
	}

	public boolean onGround() {
		return onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean v) {
		noGravity = v;
	}

	/** Slows the next moves by the factor, as cobwebs do; no movement is run here, so only the motion is scaled. */
	public void makeStuckInBlock(net.minecraft.world.level.block.state.BlockState state, Vec3 factor) {
		fallDistance = 0;
		deltaMovement = new Vec3(deltaMovement.x * factor.x, deltaMovement.y * factor.y, deltaMovement.z * factor.z);
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean v) {
		shiftKeyDown = v;
	}

	public boolean isSpectator() {
		return false;
	}

	/**
	 * Always false here, unlike Minecraft, which tracks whether the entity is touching water.
	 */
	public boolean isInWater() {
		return false;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
	}

	public AABB getBoundingBox() {
		float w = type.getWidth() / 2;
		return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
	}

	public double distanceToSqr(double px, double py, double pz) {
		return position().distanceToSqr(px, py, pz);
	}

	public double distanceToSqr(Vec3 v) {
		return position().distanceToSqr(v);
	}

	public double distanceToSqr(Entity e) {
		return distanceToSqr(e.position());
	}

	public float distanceTo(Entity e) {
		return (float) Math.sqrt(distanceToSqr(e));
	}

	// names
	public Component getName() {
		return customName != null ? customName : getTypeName();
	}

	protected Component getTypeName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public Component getCustomName() {
		return customName;
	}

	public void setCustomName(Component name) {
		customName = name;
	}

	public String getScoreboardName() {
		return getStringUUID();
	}

	// life
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	/** Whether a look can pick it: here the living entities that are still in the world. */
	public boolean isPickable() {
		return this instanceof LivingEntity && !isRemoved();
	}

	public void remove(RemovalReason reason) {
		removalReason = reason;
		if (level != null)
			level.removeEntity(this);
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	public ItemEntity spawnAtLocation(ItemStack stack) {
		if (stack.isEmpty() || level.isClientSide())
			return null;
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
		ItemEntity item = spawnAtLocation(stack);
		if (item != null)
			item.setPos(x, y + yOffset, z);
		return item;
	}

	public void setSilent(boolean v) {
		silent = v;
	}

	public boolean isPushedByFluid() {
		return true;
	}

	public MinecraftServer getServer() {
		return level == null ? null : level.getServer();
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), getRotationVector(), level instanceof ServerLevel sl ? sl : null, 4, getName().getString(), getDisplayName(), getServer(), this);
	}

	@Override
	public void sendSystemMessage(Component message) {
	}

	public net.minecraft.core.RegistryAccess registryAccess() {
		// Always the empty registry access here, unlike Minecraft, where an entity gets its
		// level's registries.
		return net.minecraft.core.RegistryAccess.EMPTY;
	}

	// attachments
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.createDefault());
	}

	@Override
	public <T> T setData(AttachmentType<T> type, T data) {
		attachments.put(type, data);
		return data;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", " + position() + "]";
	}

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
	}
}

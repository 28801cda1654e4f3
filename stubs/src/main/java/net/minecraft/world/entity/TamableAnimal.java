// TamableAnimal: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal that a player can own: the owner's UUID and a tame flag. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private UUID ownerUUID;
	private boolean tame;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean isTame() {
		return tame;
	}

	public void setTame(boolean tame, boolean applyEffects) {
		this.tame = tame;
	}

	public void tame(Player player) {
		setTame(true, true);
		setOwnerUUID(player.getUUID());
	}

	@Override
	public UUID getOwnerUUID() {
		return ownerUUID;
	}

	public void setOwnerUUID(UUID uuid) {
		ownerUUID = uuid;
	}

	@Override
	public LivingEntity getOwner() {
		if (ownerUUID == null || level() == null)
			return null;
		for (Entity e : level().getAllEntities())
			if (e instanceof LivingEntity le && ownerUUID.equals(e.getUUID()))
				return le;
		return null;
	}

	public boolean isOwnedBy(LivingEntity entity) {
		return entity != null && entity.getUUID().equals(ownerUUID);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		if (ownerUUID != null)
			tag.putUUID("Owner", ownerUUID);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		// Only the owner is restored here; the game also sets the animal tame when it reads an
		// owner, so in this stub isTame is false after loading.
		if (tag.hasUUID("Owner"))
			ownerUUID = tag.getUUID("Owner");
	}
}

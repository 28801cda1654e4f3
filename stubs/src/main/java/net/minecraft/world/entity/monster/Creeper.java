// Creeper: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A creeper's fuse state: swell direction, swell amount and whether it was ignited. It never explodes here. */
public class Creeper extends Monster {
	private int swellDir = -1;
	private int swell;
	private boolean ignited;

	public Creeper(EntityType<? extends Creeper> type, Level level) {
		super(type, level);
	}

	public int getSwellDir() {
		return swellDir;
	}

	public void setSwellDir(int dir) {
		swellDir = dir;
	}

	public float getSwelling(float partialTick) {
		return swell / 30f;
	}

	public boolean isIgnited() {
		return ignited;
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putBoolean("ignited", ignited);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		ignited = tag.getBoolean("ignited");
	}
}

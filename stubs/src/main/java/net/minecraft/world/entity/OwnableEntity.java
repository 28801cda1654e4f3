// OwnableEntity: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity;

import java.util.UUID;

public interface OwnableEntity {
	UUID getOwnerUUID();

	LivingEntity getOwner();
}

/*
 * Changes which entity a mob is about to target, via automatic registration on the event bus. When
 * a mob picks a player whose StandPiloting flag is set, and the mob itself has no stand, the
 * target becomes one of that player's clones that the mob can see within the search radius. If
 * there is no such clone, the target is cleared.
 */
package net.talvito.jojowor.server.event;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.talvito.jojowor.entity.PlayerCloneEntity;
import net.talvito.jojowor.network.JojoworModVariables;

@EventBusSubscriber
public class PlayerMobIgnoreHandler {
	/**
	 * This many blocks are added to each side of the mob's bounding box; a box 0.6 wide becomes
	 * 40.6 wide.
	 */
	private static final double CLONE_TARGET_RADIUS = 20.0;

	@SubscribeEvent
	public static void onMobSetTarget(LivingChangeTargetEvent event) {
		LivingEntity mobEntity = event.getEntity();
		LivingEntity target = event.getNewAboutToBeSetTarget();
		if (mobEntity instanceof Mob mob) {
			if (target instanceof Player player) {
				if (shouldIgnorePlayer(mob, player)) {
					// Redirect to the player's visible clone, or drop the target entirely
					PlayerCloneEntity clone = findNearbyCloneWithLOS(player, mob, CLONE_TARGET_RADIUS);
					if (clone != null) {
						event.setNewAboutToBeSetTarget(clone);
					} else {
						event.setNewAboutToBeSetTarget(null);
					}
				}
			}
		}
	}

	// Mobs without a stand ignore players who are currently piloting their stand
	private static boolean shouldIgnorePlayer(Mob mob, Player player) {
		JojoworModVariables.PlayerVariables vars = player.getData(JojoworModVariables.PLAYER_VARIABLES);
		if (vars != null && vars.StandPiloting) {
			CompoundTag mobNbt = mob.getPersistentData();
			String mobStandTag = mobNbt.getString("Stand");
			// A missing "Stand" key gives an empty string, so mobs never tagged also count as
			// standless.
			return mobStandTag.isEmpty() || mobStandTag.equals("None");
		}
		return false;
	}

	private static PlayerCloneEntity findNearbyCloneWithLOS(Player player, Mob mob, double radius) {
		AABB searchArea = mob.getBoundingBox().inflate(radius);
		// The first matching clone in the list's order is returned, not the nearest one.
		for (PlayerCloneEntity clone : mob.level().getEntitiesOfClass(PlayerCloneEntity.class, searchArea)) {
			String ownerUUIDString = clone.getEntityData().get(PlayerCloneEntity.DATA_CopyUUID);
			UUID ownerUUID = null;
			// Empty or malformed UUID text leaves ownerUUID null, so that clone is skipped instead
			// of throwing.
			if (ownerUUIDString != null && !ownerUUIDString.isEmpty()) {
				try {
					ownerUUID = UUID.fromString(ownerUUIDString);
				} catch (IllegalArgumentException ignored) {}
			}
			if (ownerUUID != null && ownerUUID.equals(player.getUUID())) {
				// Owned clones the mob cannot see are passed over, so the search keeps looking
				// rather than redirecting to a hidden clone.
				if (mob.hasLineOfSight(clone)) {
					return clone;
				}
			}
		}
		return null;
	}
}

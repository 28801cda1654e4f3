/*
 * Passes animation requests on to entities at every entity tick. For each listed animated entity
 * type, it reads the synced animation name and, when a request is pending, moves it into the
 * entity's animationprocedure field and resets the synced value. The string "undefined" means no
 * request is pending, so each request is picked up once and then cleared. The same read, clear and
 * copy block is repeated for each type, because no shared supertype is used here.
 */
package net.talvito.jojowor.init;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.talvito.jojowor.entity.GoldExperienceEntity;
import net.talvito.jojowor.entity.GoldExperienceHalfEntity;
import net.talvito.jojowor.entity.HierophantGreenEntity;
import net.talvito.jojowor.entity.HierophantGreenHalfEntity;
import net.talvito.jojowor.entity.KingCrimsonEntity;
import net.talvito.jojowor.entity.KingCrimsonHalfEntity;
import net.talvito.jojowor.entity.SilverChariotEntity;
import net.talvito.jojowor.entity.StarPlatinumEntity;
import net.talvito.jojowor.entity.StarPlatinumHalfEntity;
import net.talvito.jojowor.entity.TestDummyEntity;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.entity.TheWorldEntity;
import net.talvito.jojowor.entity.TheWorldHalfEntity;

/**
 * With no bus argument this class listens on the default game bus, where the tick event for each
 * entity is posted.
 */
@EventBusSubscriber
public class EntityAnimationFactory {
	/**
	 * Pre is posted before the entity's own tick, so a request copied here is already in
	 * animationprocedure when that entity ticks in the same game tick.
	 */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// An entity that matches none of the types below goes through without being changed.
		if (event != null && event.getEntity() != null) {
			// Each block is a separate if, not an else-if, so every type check runs for every
			// ticking entity.
			if (event.getEntity() instanceof TestDummyHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				// getSyncedAnimation must not return null, since equals is called on its result.
				// Example: a synced value of "idle" resets the synced value to "undefined" and
				// sets animationprocedure to "idle"; on the next tick the synced value reads
				// "undefined" and nothing changes.
				if (!animation.equals("undefined")) {
					// The reset comes before the copy, and the local variable still holds the
					// name, so clearing first loses nothing; the reset also stops the same request
					// from being taken again on the next tick.
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GoldExperienceEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof GoldExperienceHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof KingCrimsonEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof KingCrimsonHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TestDummyMannequinEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TestDummyMannequinHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof StarPlatinumHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TheWorldEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TheWorldHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof TestDummyEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HierophantGreenEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			if (event.getEntity() instanceof HierophantGreenHalfEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			// SilverChariotEntity is the only stand type here with no matching half-type block.
			if (event.getEntity() instanceof SilverChariotEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
			// A new animated entity type needs its own copy of this block, or its synced requests
			// never reach animationprocedure.
			if (event.getEntity() instanceof StarPlatinumEntity serverSyncedEntity) {
				String animation = serverSyncedEntity.getSyncedAnimation();
				if (!animation.equals("undefined")) {
					serverSyncedEntity.setAnimation("undefined");
					serverSyncedEntity.animationprocedure = animation;
				}
			}
		}
	}
}

/*
 * Plays a single right punch on the caller's half stand. Entities in a 10-block cube around (x, y,
 * z) are filtered to those tamed by the caller whose variant matches the caller's StandSkin. Each
 * match gets the "punch_right" animation and DATA_Forward raised, with a queued task that lowers
 * DATA_Forward again after a delay of 10. DATA_Despawn is reset to 100 so the dummy tick handler's
 * countdown restarts.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.JojoworMod;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestStandHalfForwardPunchProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The centre point inflated by 5 per side gives a 10×10×10 search cube. Entities are
		// visited nearest first, and every owned match is affected.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			if (entityiterator instanceof TamableAnimal _tamMobEnt && entity instanceof LivingEntity _ownMobEnt && _tamMobEnt.isOwnedBy(_ownMobEnt)) {
				// This evaluates as (base half and skin "Base") or (mannequin half and skin
				// "Mannequin"). The owner's StandSkin is read afresh for each candidate.
				if (entityiterator instanceof TestDummyHalfEntity && new Object() {
					public String getValue() {
						return entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
					}
				}.getValue().equals("Base") || entityiterator instanceof TestDummyMannequinHalfEntity && new Object() {
					public String getValue() {
						return entity.getData(JojoworModVariables.PLAYER_VARIABLES).StandSkin;
					}
				}.getValue().equals("Mannequin")) {
					if (entityiterator instanceof TestDummyHalfEntity)
						((TestDummyHalfEntity) entityiterator).setAnimation("punch_right");
					if (entityiterator instanceof TestDummyMannequinHalfEntity)
						((TestDummyMannequinHalfEntity) entityiterator).setAnimation("punch_right");
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
					// The lambda keeps a reference to this particular entity, so each matched
					// stand gets its own queued reset. Forward is true from now until that task
					// runs, while the despawn timer set below applies at once.
					JojoworMod.queueServerWork(10, () -> {
						if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
							_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, false);
						if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
							_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, false);
					});
					// Setting 100 replaces whatever was left of the countdown, so repeated punches
					// keep the stand alive.
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 100);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 100);
				}
			}
		}
	}
}

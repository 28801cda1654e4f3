/*
 * Plays the barrage move on the caller's half stand. It scans every entity in a 10-block cube
 * centred on (x, y, z) and acts on each one tamed by the caller whose type matches the caller's
 * StandSkin. For each match it sets the "barrage" animation, raises DATA_Forward and sets
 * DATA_Despawn to 100, which the dummy tick handler later counts down to a fade-out. Nothing here
 * clears DATA_Forward again.
 */
package net.talvito.jojowor.procedures;

import java.util.Comparator;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talvito.jojowor.entity.TestDummyHalfEntity;
import net.talvito.jojowor.entity.TestDummyMannequinHalfEntity;
import net.talvito.jojowor.network.JojoworModVariables;

public class TestStandHalfBarrageProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {

		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// inflate(10 / 2d) grows the zero-size box by 5 in every direction, giving a 10×10×10
		// cube. Results are sorted nearest first by squared distance, but every match is handled,
		// not just the closest one.
		for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
			// Only a LivingEntity caller can own a stand, so a non-living caller changes nothing.
			if (entityiterator instanceof TamableAnimal _tamMobEnt && entity instanceof LivingEntity _ownMobEnt && _tamMobEnt.isOwnedBy(_ownMobEnt)) {
				// Because && binds tighter than ||, this reads as (base half and skin "Base") or
				// (mannequin half and skin "Mannequin"). Only the half that matches the current
				// skin is driven.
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
						((TestDummyHalfEntity) entityiterator).setAnimation("barrage");
					if (entityiterator instanceof TestDummyMannequinHalfEntity)
						((TestDummyMannequinHalfEntity) entityiterator).setAnimation("barrage");
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetB)
						_datEntSetB.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Forward, true);
					if (entityiterator instanceof TestDummyHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyHalfEntity.DATA_Despawn, 100);
					if (entityiterator instanceof TestDummyMannequinHalfEntity _datEntSetI)
						_datEntSetI.getEntityData().set(TestDummyMannequinHalfEntity.DATA_Despawn, 100);
				}
			}
		}
	}
}

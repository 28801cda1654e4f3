// Axis: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis giving quaternions for angles. */
@FunctionalInterface
public interface Axis {
	Axis XP = r -> new Quaternionf().rotationX(r);
	Axis YP = r -> new Quaternionf().rotationY(r);
	Axis ZP = r -> new Quaternionf().rotationZ(r);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}

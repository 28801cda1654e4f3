/*
 * Defines two half-second arm animations, each a single rotation channel with linear interpolation
 * across three keyframes. The right-arm definition mirrors the left-arm one by negating its Y and
 * Z angles, so the two give symmetric motion.
 */
package net.talvito.jojowor.client.model.animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class test_modelAnimation {
	/**
	 * The left arm stays near -114 degrees of pitch while its yaw swings from -20.7 at 0 s to
	 * 25.25 at 0.25 s and back. The first and last keyframes are equal, so repeating it causes no
	 * jump.
	 */
	public static final AnimationDefinition first = AnimationDefinition.Builder.withLength(0.5F)
			.addAnimation("left_arm",
					new AnimationChannel(AnimationChannel.Targets.ROTATION,
							new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.degreeVec(-114.1487F, -20.7048F, 9.0072F), AnimationChannel.Interpolations.LINEAR), new Keyframe(0.25F, KeyframeAnimations.degreeVec(-115.0315F, 25.252F, -11.2665F), AnimationChannel.Interpolations.LINEAR), new Keyframe(0.5F, KeyframeAnimations.degreeVec(-114.1487F, -20.7048F, 9.0072F), AnimationChannel.Interpolations.LINEAR)}))
			.build();
	/**
	 * Same timing as the left-arm swing, with the Y and Z signs flipped.
	 */
	public static final AnimationDefinition second = AnimationDefinition.Builder.withLength(0.5F)
			.addAnimation("right_arm",
					new AnimationChannel(AnimationChannel.Targets.ROTATION,
							new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.degreeVec(-114.1487F, 20.7048F, -9.0072F), AnimationChannel.Interpolations.LINEAR), new Keyframe(0.25F, KeyframeAnimations.degreeVec(-115.0315F, -25.252F, 11.2665F), AnimationChannel.Interpolations.LINEAR), new Keyframe(0.5F, KeyframeAnimations.degreeVec(-114.1487F, 20.7048F, -9.0072F), AnimationChannel.Interpolations.LINEAR)}))
			.build();

}

// Keyframe: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float timestamp, Vector3f target, AnimationChannel.Interpolation interpolation) {
}

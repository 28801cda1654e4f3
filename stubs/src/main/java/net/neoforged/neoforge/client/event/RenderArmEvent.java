// RenderArmEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/** Fired on the game bus before the first-person arm of an empty hand is drawn. */
public class RenderArmEvent extends Event implements ICancellableEvent {
	private final PoseStack poseStack;
	private final MultiBufferSource buffer;
	private final int packedLight;
	private final AbstractClientPlayer player;
	private final HumanoidArm arm;

	public RenderArmEvent(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, HumanoidArm arm) {
		this.poseStack = poseStack;
		this.buffer = buffer;
		this.packedLight = packedLight;
		this.player = player;
		this.arm = arm;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getMultiBufferSource() {
		return buffer;
	}

	public int getPackedLight() {
		return packedLight;
	}

	public AbstractClientPlayer getPlayer() {
		return player;
	}

	public HumanoidArm getArm() {
		return arm;
	}
}

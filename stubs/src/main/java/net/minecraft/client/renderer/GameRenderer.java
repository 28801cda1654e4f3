// GameRenderer: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer;

import java.util.List;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderArmEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public class GameRenderer {
	/** The field of view of the last frame, in degrees. */
	public double fov;

	/**
	 * One frame: the field of view (with the FOV event), the client level's own entities and, as the
	 * client would hold copies of them, the other entities of the player's world within 64 blocks, each
	 * through its renderer if it should render; then the first-person arm of an empty main hand.
	 */
	public void render(float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(mc.options.fov)).getFOV();
		EntityRenderDispatcher dispatcher = mc.getEntityRenderDispatcher();
		dispatcher.draws.clear();
		int fullBright = 0xF000F0;
		List<Entity> seen = mc.level.getAllEntities();
		ServerLevel world = MinecraftServer.getInstance().getLevel(mc.level.dimension());
		if (world != null)
			seen.addAll(world.getEntities(null, mc.player.getBoundingBox().inflate(64), e -> !(e instanceof Player)));
		for (Entity e : seen) {
			EntityRenderer<? super Entity> renderer = dispatcher.getRenderer(e);
			if (renderer != null && renderer.shouldRender(e, new Frustum(), mc.player.getX(), mc.player.getEyeY(), mc.player.getZ()))
				dispatcher.render(e, partialTick, new PoseStack(), dispatcher.bufferSource(e), fullBright);
		}
		if (mc.player != null && mc.player.getMainHandItem().isEmpty())
			NeoForge.EVENT_BUS.post(new RenderArmEvent(new PoseStack(), dispatcher.bufferSource(mc.player), fullBright, mc.player, HumanoidArm.RIGHT));
	}

	/** The shader for textured quads; the stand-in has no shaders. */
	public static Object getPositionTexShader() {
		return null;
	}
}

/*
 * Each frame, before the game GUI is drawn, this draws per-slot indicators along the bottom-left
 * of the HUD: a cooldown marker and a selected-ability marker for each of five slots. The handler
 * reads the local player and sets up alpha blending with depth testing off. When a visibility
 * procedure allows it, ten procedures decide which 16×16 textures to draw. The render state it
 * changes is put back to defaults at the end, whether or not anything was drawn.
 */
package net.talvito.jojowor.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.talvito.jojowor.procedures.HideOverlayF1Procedure;
import net.talvito.jojowor.procedures.ReturnAbilitySelected1Procedure;
import net.talvito.jojowor.procedures.ReturnAbilitySelected2Procedure;
import net.talvito.jojowor.procedures.ReturnAbilitySelected3Procedure;
import net.talvito.jojowor.procedures.ReturnAbilitySelected4Procedure;
import net.talvito.jojowor.procedures.ReturnAbilitySelected5Procedure;
import net.talvito.jojowor.procedures.ReturnCooldownTrue1Procedure;
import net.talvito.jojowor.procedures.ReturnCooldownTrue2Procedure;
import net.talvito.jojowor.procedures.ReturnCooldownTrue3Procedure;
import net.talvito.jojowor.procedures.ReturnCooldownTrue4Procedure;
import net.talvito.jojowor.procedures.ReturnCooldownTrue5Procedure;

@EventBusSubscriber(Dist.CLIENT)
public class PlayerSelectedOverlayOverlay {
	/**
	 * LOW priority makes this run after NORMAL-priority handlers of the same event, such as the
	 * cooldown text overlay.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		Player entity = Minecraft.getInstance().player;
		if (entity != null) {
			world = entity.level();
			x = entity.getX();
			y = entity.getY();
			z = entity.getZ();
		}

		// With the depth test and depth writes off, the icons draw over everything already on
		// screen and leave no depth values for later drawing. The blend keeps colour
		// alpha-transparent (SRC_ALPHA, ONE_MINUS_SRC_ALPHA) and takes alpha from the source (ONE,
		// ZERO).
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::getPositionTexShader);
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// A white, fully opaque shader colour draws the textures untinted.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// When this returns false, all ten icons are skipped, but the state reset below still
		// runs.
		if (HideOverlayF1Procedure.execute(entity)) {
			// Slots sit 19 pixels apart from x = 14 (14, 33, 52, 71, 90). Cooldown markers sit 30
			// pixels above the bottom edge, for example y = 210 on a GUI 240 high. Each blit draws
			// the whole 16×16 texture once at 16×16 size.
			if (ReturnCooldownTrue1Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/cooldown_overlay.png"), (14), (h - 30), 0, 0, 16, 16, 16, 16);
			if (ReturnCooldownTrue2Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/cooldown_overlay.png"), (33), (h - 30), 0, 0, 16, 16, 16, 16);
			if (ReturnCooldownTrue3Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/cooldown_overlay.png"), (52), (h - 30), 0, 0, 16, 16, 16, 16);
			if (ReturnCooldownTrue4Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/cooldown_overlay.png"), (71), (h - 30), 0, 0, 16, 16, 16, 16);
			if (ReturnCooldownTrue5Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/cooldown_overlay.png"), (90), (h - 30), 0, 0, 16, 16, 16, 16);
			// Selection markers are drawn after the cooldown markers and 6 pixels higher. Where a
			// slot shows both, the two overlap by 10 pixels and the selection marker is on top.
			if (ReturnAbilitySelected1Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/skill_selected.png"), (14), (h - 36), 0, 0, 16, 16, 16, 16);
			if (ReturnAbilitySelected2Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/skill_selected.png"), (33), (h - 36), 0, 0, 16, 16, 16, 16);
			if (ReturnAbilitySelected3Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/skill_selected.png"), (52), (h - 36), 0, 0, 16, 16, 16, 16);
			if (ReturnAbilitySelected4Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/skill_selected.png"), (71), (h - 36), 0, 0, 16, 16, 16, 16);
			if (ReturnAbilitySelected5Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/skill_selected.png"), (90), (h - 36), 0, 0, 16, 16, 16, 16);
		}
		// This undoes every change made above. Without it, later HUD rendering would run with
		// depth testing off and blending on.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}
}

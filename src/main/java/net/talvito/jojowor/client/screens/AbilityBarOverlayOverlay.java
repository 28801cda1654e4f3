package net.talvito.jojowor.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.talvito.jojowor.procedures.HasGreatestHighProcedure;
import net.talvito.jojowor.procedures.HideOverlayF1Procedure;
import net.talvito.jojowor.procedures.ReturnAbility1Procedure;
import net.talvito.jojowor.procedures.ReturnAbility1SlotProcedure;
import net.talvito.jojowor.procedures.ReturnAbility2Procedure;
import net.talvito.jojowor.procedures.ReturnAbility2SlotProcedure;
import net.talvito.jojowor.procedures.ReturnAbility3Procedure;
import net.talvito.jojowor.procedures.ReturnAbility3SlotProcedure;
import net.talvito.jojowor.procedures.ReturnAbility4Procedure;
import net.talvito.jojowor.procedures.ReturnAbility4SlotProcedure;
import net.talvito.jojowor.procedures.ReturnAbility5Procedure;
import net.talvito.jojowor.procedures.ReturnAbility5SlotProcedure;
import net.talvito.jojowor.procedures.ReturnAbilityBar1Procedure;
import net.talvito.jojowor.procedures.ReturnAbilityBar2Procedure;
import net.talvito.jojowor.procedures.ReturnBlockingStatesProcedure;
import net.talvito.jojowor.procedures.ReturnGreatestHighBarProcedure;
import net.talvito.jojowor.procedures.ReturnGreatestHighProgressProcedure;
import net.talvito.jojowor.procedures.ReturnHasStandProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatesProcedure;

/**
 * Client-only subscriber that draws the ability bar at the bottom left: the icons of the five slots
 * of the active bar, under the cooldown and selection marks that PlayerSelectedOverlayOverlay
 * draws later (LOW priority) at the same places, then the bar number, the stand state (none, half,
 * full), the blocking state and, for The World users with Greatest High, its damage gauge.
 */
@EventBusSubscriber(Dist.CLIENT)
public class AbilityBarOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Player entity = Minecraft.getInstance().player;
		RenderSystem.enableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		if (HideOverlayF1Procedure.execute(entity)) {
			// abilities.png is a 384x16 strip of 16 px icons; the slot value picks the icon.
			if (ReturnAbility1SlotProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), 14, h - 30, Mth.clamp((int) ReturnAbility1Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
			if (ReturnAbility2SlotProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), 33, h - 30, Mth.clamp((int) ReturnAbility2Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
			if (ReturnAbility3SlotProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), 52, h - 30, Mth.clamp((int) ReturnAbility3Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
			if (ReturnAbility4SlotProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), 71, h - 30, Mth.clamp((int) ReturnAbility4Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
			if (ReturnAbility5SlotProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), 90, h - 30, Mth.clamp((int) ReturnAbility5Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
			if (ReturnAbilityBar1Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/ability_bar_1.png"), 109, h - 30, 0, 0, 8, 16, 8, 16);
			if (ReturnAbilityBar2Procedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/ability_bar_2.png"), 109, h - 30, 0, 0, 8, 16, 8, 16);
			// Frames of 16 px: stand 0 none, 1 half, 2 full; blocking 0 none, 1 cooldown, 2 block,
			// 3 guard, 4 parry.
			if (ReturnHasStandProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/stand_states.png"), 120, h - 30, Mth.clamp((int) ReturnStandStatesProcedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
			event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/blocking_states.png"), 139, h - 30, Mth.clamp((int) ReturnBlockingStatesProcedure.execute(entity) * 16, 0, 64), 0, 16, 16, 80, 16);
			// The gauge frame shows once Greatest High is learned; its fill (18 frames of 5 px)
			// only while DamageTaken is above 0.
			if (HasGreatestHighProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/greatest_high_frame.png"), 14, h - 40, 0, 0, 91, 5, 91, 5);
			if (ReturnGreatestHighBarProcedure.execute(entity))
				event.getGuiGraphics().blit(ResourceLocation.parse("jojowor:textures/screens/greatest_high_bar.png"), 14, h - 40, 0, Mth.clamp((int) ReturnGreatestHighProgressProcedure.execute(entity) * 5, 0, 85), 91, 5, 91, 90);
		}
		RenderSystem.disableBlend();
	}
}

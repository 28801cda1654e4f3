/*
 * Each frame, before the game GUI is drawn, this draws five lines of ability-cooldown text down
 * the top-left corner of the HUD. The handler reads the local player and asks a show-check
 * procedure whether the overlay should appear. If it should, five per-slot procedures supply the
 * text to draw. The player can be null, and it is passed to the procedures as it is.
 */
package net.talvito.jojowor.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.talvito.jojowor.procedures.ReturnAbilityCooldown1Procedure;
import net.talvito.jojowor.procedures.ReturnAbilityCooldown2Procedure;
import net.talvito.jojowor.procedures.ReturnAbilityCooldown3Procedure;
import net.talvito.jojowor.procedures.ReturnAbilityCooldown4Procedure;
import net.talvito.jojowor.procedures.ReturnAbilityCooldown5Procedure;
import net.talvito.jojowor.procedures.ShowCooldownOverlayProcedure;

@EventBusSubscriber(Dist.CLIENT)
public class CooldownOverlayOverlay {
	/**
	 * NORMAL priority runs this before the LOW-priority indicator overlay that handles the same
	 * event.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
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

		if (ShowCooldownOverlayProcedure.execute(entity)) {
			// Rows start at (7, 7) and sit 12 pixels apart, so slot 5 lands at y = 55. Colour -1
			// is opaque white (0xFFFFFFFF), and false turns off the text shadow.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ReturnAbilityCooldown1Procedure.execute(entity), 7, 7, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ReturnAbilityCooldown2Procedure.execute(entity), 7, 19, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ReturnAbilityCooldown3Procedure.execute(entity), 7, 31, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ReturnAbilityCooldown4Procedure.execute(entity), 7, 43, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, ReturnAbilityCooldown5Procedure.execute(entity), 7, 55, -1, false);
		}
	}
}

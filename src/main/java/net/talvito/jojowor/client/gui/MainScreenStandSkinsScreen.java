/*
 * Client screen for the stand skins menu: it draws a large panel with tab buttons, a grid of skin
 * slots, a live stand preview and readouts for position, rotation and idle pose. Because
 * imageWidth and imageHeight are zero, leftPos and topPos land on the screen centre, so every
 * coordinate below is an offset from the centre. Every text, sprite frame and visibility check
 * comes from static procedure calls made again each frame against the player, so the screen holds
 * no copy of that state. Each of the 25 buttons sends a MainScreenStandSkinsButtonMessage carrying
 * its own id and the menu's x, y, z to the server, and calls handleButtonAction locally with the
 * same arguments. The id is therefore what decides which action runs on both sides.
 */
package net.talvito.jojowor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.MainScreenStandSkinsButtonMessage;
import net.talvito.jojowor.procedures.ReturnHasSkin2Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin3Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin4Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin5Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin6Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin7Procedure;
import net.talvito.jojowor.procedures.ReturnHasSkin8Procedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnStandIdleProcedure;
import net.talvito.jojowor.procedures.ReturnStandNameProcedure;
import net.talvito.jojowor.procedures.ReturnStandPositionXProcedure;
import net.talvito.jojowor.procedures.ReturnStandPositionYProcedure;
import net.talvito.jojowor.procedures.ReturnStandPositionZProcedure;
import net.talvito.jojowor.procedures.ReturnStandRotationProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkin2Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin2SlotProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkin3Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin4Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin5Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin6Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin7Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkin8Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinBaseProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkinBaseSlotProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkinEntityProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkinProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot3Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot4Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot5Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot6Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot7Procedure;
import net.talvito.jojowor.procedures.ReturnStandSkinSlot8Procedure;
import net.talvito.jojowor.world.inventory.MainScreenStandSkinsMenu;

/**
 * Container screen bound to MainScreenStandSkinsMenu. It implements
 * JojoworModScreens.ScreenAccessor so that updateMenuState can be reached through that interface.
 */
public class MainScreenStandSkinsScreen extends AbstractContainerScreen<MainScreenStandSkinsMenu> implements JojoworModScreens.ScreenAccessor {
	/**
	 * Level, block coordinates and player are copied from the menu in the constructor. The
	 * procedures read them, and every button message sends them.
	 */
	private final Level world;
	/**
	 * Menu position sent with every button message. The click handlers shadow x and y with locals
	 * but read z from this field directly.
	 */
	private final int x, y, z;
	/**
	 * Player whose stand data every procedure call reads, and whose actions handleButtonAction
	 * runs locally.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * One field per button, 25 in all, with ids 0 to 24 given in creation order inside init. Each
	 * call to init assigns new instances.
	 */
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom1;
	ImageButton imagebutton_skinslot;
	ImageButton imagebutton_blank16x;
	ImageButton imagebutton_settings;
	ImageButton imagebutton_blank16x1;
	ImageButton imagebutton_blank16x2;
	ImageButton imagebutton_blank16x3;
	ImageButton imagebutton_blank16x4;
	ImageButton imagebutton_blank16x5;
	ImageButton imagebutton_blank16x6;
	ImageButton imagebutton_reset_button;
	ImageButton imagebutton_arrow_down;
	ImageButton imagebutton_arrow_up;
	ImageButton imagebutton_arrow_up1;
	ImageButton imagebutton_arrow_down1;
	ImageButton imagebutton_arrow_up2;
	ImageButton imagebutton_arrow_down2;
	ImageButton imagebutton_arrow_left;
	ImageButton imagebutton_arrow_right;
	ImageButton imagebutton_arrow_left1;
	ImageButton imagebutton_arrow_right1;

	/**
	 * Copies the menu's context into final fields so the render and click code never has to go
	 * through the menu again.
	 */
	public MainScreenStandSkinsScreen(MainScreenStandSkinsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A zero image size makes AbstractContainerScreen centre leftPos and topPos on the screen,
		// so the whole layout is built from signed offsets around that point.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Returning true lets the game pause in singleplayer while this screen is open.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Blitted in renderBg with the zero image size, so it covers no area. The visible panel comes
	 * from maingui_standskins.png.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_stand_skins.png");

	/**
	 * Draws the base screen first, then the stand preview, then at most the tooltips whose hover
	 * rectangles contain the mouse. Every rectangle test uses strict inequalities on both edges. A
	 * box written as leftPos - 88 with width 24 therefore matches mouseX from leftPos - 87 through
	 * leftPos - 65, which is 23 pixels.
	 */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render draws renderBg, the widgets and renderLabels, so all tooltips drawn
		// afterwards appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The preview is drawn only when the procedure returns a LivingEntity; null or any other
		// entity type skips it. Both angles are atan of the mouse offset divided by 40. A mouse 40
		// pixels left of leftPos + 50 gives atan(1), about 0.785. Far offsets approach but never
		// reach plus or minus pi/2. The vertical reference point is topPos - 23, not the draw
		// point topPos + 26.
		if (ReturnStandSkinEntityProcedure.execute(world, entity) instanceof LivingEntity livingentity)
			JojoworModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 50, this.topPos + 26, 30, 0f + (float) Math.atan((this.leftPos + 50 - mouseX) / 40.0), (float) Math.atan((this.topPos - 23 - mouseY) / 40.0), livingentity);
		// Set by any custom hover match, even when no text was produced. It stops the default
		// container tooltip at the end from also showing.
		boolean customTooltipShown = false;
		// Top tab row: four 24 by 24 hover boxes, 25 pixels apart, starting at leftPos - 88 and
		// topPos - 107. They match the player, stand, guild and quest tabs in order.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 88 + 24 && mouseY > topPos - 107 && mouseY < topPos - 107 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_player_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 63 && mouseX < leftPos - 63 + 24 && mouseY > topPos - 107 && mouseY < topPos - 107 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 38 && mouseX < leftPos - 38 + 24 && mouseY > topPos - 107 && mouseY < topPos - 107 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 13 && mouseX < leftPos - 13 + 24 && mouseY > topPos - 107 && mouseY < topPos - 107 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Bottom tab row at topPos + 83 uses the same 25 pixel pitch for the stats, skills and
		// skins tabs.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 88 + 24 && mouseY > topPos + 83 && mouseY < topPos + 83 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_stand_stats"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 63 && mouseX < leftPos - 63 + 24 && mouseY > topPos + 83 && mouseY < topPos + 83 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_stand_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 38 && mouseX < leftPos - 38 + 24 && mouseY > topPos + 83 && mouseY < topPos + 83 + 24) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_stand_skins"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Skin slot tooltips come from procedures, not translation keys. The base slot at leftPos
		// - 81, topPos - 50 is always hoverable. Slots 2 to 8 first require their ReturnHasSkinN
		// check.
		if (mouseX > leftPos - 81 && mouseX < leftPos - 81 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkinBaseProcedure.execute();
			// Multi-line text is split on newline characters into one literal component per line.
			// A null result draws nothing but still sets customTooltipShown below.
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The has-skin check comes first in the condition, so a slot the player lacks never calls
		// its text procedure. Slots step 16 pixels to the right: -81, -65, -49, -33, -17, -1.
		if (ReturnHasSkin2Procedure.execute(entity) && mouseX > leftPos - 65 && mouseX < leftPos - 65 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkin2Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Hover box for the settings button, which sits at leftPos + 68, topPos - 101 as a 16 by
		// 16 button. The hover box starts one pixel up and to the left of it and is 18 wide.
		if (mouseX > leftPos + 67 && mouseX < leftPos + 67 + 18 && mouseY > topPos - 102 && mouseY < topPos - 102 + 18) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (ReturnHasSkin3Procedure.execute(entity) && mouseX > leftPos - 49 && mouseX < leftPos - 49 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkin3Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (ReturnHasSkin4Procedure.execute(entity) && mouseX > leftPos - 33 && mouseX < leftPos - 33 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkin4Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (ReturnHasSkin5Procedure.execute(entity) && mouseX > leftPos - 17 && mouseX < leftPos - 17 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkin5Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (ReturnHasSkin6Procedure.execute(entity) && mouseX > leftPos - 1 && mouseX < leftPos - 1 + 16 && mouseY > topPos - 50 && mouseY < topPos - 50 + 16) {
			String hoverText = ReturnStandSkin6Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Skins 7 and 8 start a second row 16 pixels lower, at topPos - 34, back at leftPos - 81
		// and leftPos - 65.
		if (ReturnHasSkin7Procedure.execute(entity) && mouseX > leftPos - 81 && mouseX < leftPos - 81 + 16 && mouseY > topPos - 34 && mouseY < topPos - 34 + 16) {
			String hoverText = ReturnStandSkin7Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (ReturnHasSkin8Procedure.execute(entity) && mouseX > leftPos - 65 && mouseX < leftPos - 65 + 16 && mouseY > topPos - 34 && mouseY < topPos - 34 + 16) {
			String hoverText = ReturnStandSkin8Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The position controls form three columns, for x, y and z. Each column has a 45 by 15
		// label box at topPos + 36 and two 6 pixel high bars below it at topPos + 51. The left
		// bar's tooltip says increase and the right bar's tooltip says decrease. Because the tests
		// are strict, a mouse exactly on row topPos + 51 matches neither the label box nor the
		// bars.
		if (mouseX > leftPos - 82 && mouseX < leftPos - 82 + 22 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_increase_x"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 60 && mouseX < leftPos - 60 + 23 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_decrease_x"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The label box spans leftPos - 82 to leftPos - 37 and covers the X readout that
		// renderLabels draws at -65, 40.
		if (mouseX > leftPos - 82 && mouseX < leftPos - 82 + 45 && mouseY > topPos + 36 && mouseY < topPos + 36 + 15) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_forward_backward"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 33 && mouseX < leftPos - 33 + 22 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_increase_y"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 10 && mouseX < leftPos - 10 + 22 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_decrease_y"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 33 && mouseX < leftPos - 33 + 45 && mouseY > topPos + 36 && mouseY < topPos + 36 + 15) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_up_down"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 16 && mouseX < leftPos + 16 + 22 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_increase_z"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 38 && mouseX < leftPos + 38 + 23 && mouseY > topPos + 51 && mouseY < topPos + 51 + 6) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_decrease_z"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 16 && mouseX < leftPos + 16 + 45 && mouseY > topPos + 36 && mouseY < topPos + 36 + 15) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_left_right"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Reset box sits one pixel inside the 17 by 17 reset button at leftPos + 64, topPos + 35.
		if (mouseX > leftPos + 65 && mouseX < leftPos + 65 + 15 && mouseY > topPos + 36 && mouseY < topPos + 36 + 15) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_reset_position"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Rotation readout box at row topPos + 62. The 9 by 13 boxes to either side at topPos + 63
		// are the rotation arrows (-81 decrease, -16 increase) and the idle arrows (+4 previous,
		// +70 next).
		if (mouseX > leftPos - 71 && mouseX < leftPos - 71 + 54 && mouseY > topPos + 62 && mouseY < topPos + 62 + 15) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_rotation_0_forward"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 16 && mouseX < leftPos - 16 + 9 && mouseY > topPos + 63 && mouseY < topPos + 63 + 13) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_increase_rotation"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 81 && mouseX < leftPos - 81 + 9 && mouseY > topPos + 63 && mouseY < topPos + 63 + 13) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_decrease_rotation"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 4 && mouseX < leftPos + 4 + 9 && mouseY > topPos + 63 && mouseY < topPos + 63 + 13) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_previous_idle"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 70 && mouseX < leftPos + 70 + 9 && mouseY > topPos + 63 && mouseY < topPos + 63 + 13) {
			guiGraphics.renderTooltip(font,
					Component.translatable("gui.jojowor.main_screen_stand_skins.tooltip_next_idle"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Falls back to the default slot and item tooltip only when none of the custom regions
		// above matched.
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Draws textures in order: later blits overlay earlier ones, so the selected tabs and the lock
	 * icon sit on top of the 427 by 240 panel.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the shader tint and turns on default alpha blending so that transparent pixels in
		// the textures blend with what lies behind them. Blending is turned off again at the end.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Panel centred on the screen: 427 / 2 rounds down to 213, and drawing at -214 leaves one
		// extra pixel on the left. 240 / 2 gives exactly 120.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui_standskins.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Highlighted tabs for the current page: the skins tab in the bottom row at -39 and the
		// stand tab in the top row at -64. Neither position has a button of its own; the top -39
		// slot belongs to the blank guild button.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_2.png"), this.leftPos - 39, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_2.png"), this.leftPos - 64, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_edge.png"), this.leftPos - 89, this.topPos + 80, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_edge.png"), this.leftPos - 89, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), this.leftPos - 39, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		// Lock overlay on the guild tab area, drawn only while the procedure reports that the
		// player has no guild.
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		// skinslot_sprite.png is a 48 by 16 sheet holding three 16 pixel frames. The slot value is
		// cast to int first, which drops any fraction, and is then multiplied by 16 and clamped to
		// 0 through 32. Slot 1 gives u = 16. Slot 5 would give 80 and clamps to the last frame at
		// 32. Negative values clamp to the first frame at 0.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 81, this.topPos - 50,
				Mth.clamp((int) ReturnStandSkinBaseSlotProcedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		// Slots 2 to 8 are drawn only when their has-skin check passes, at the same positions as
		// their tooltips and buttons.
		if (ReturnHasSkin2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 65, this.topPos - 50,
					Mth.clamp((int) ReturnStandSkin2SlotProcedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 49, this.topPos - 50,
					Mth.clamp((int) ReturnStandSkinSlot3Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 33, this.topPos - 50,
					Mth.clamp((int) ReturnStandSkinSlot4Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 17, this.topPos - 50,
					Mth.clamp((int) ReturnStandSkinSlot5Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin6Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 1, this.topPos - 50,
					Mth.clamp((int) ReturnStandSkinSlot6Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin7Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 81, this.topPos - 34,
					Mth.clamp((int) ReturnStandSkinSlot7Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasSkin8Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/skinslot_sprite.png"), this.leftPos - 65, this.topPos - 34,
					Mth.clamp((int) ReturnStandSkinSlot8Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is the GLFW code for Escape. It closes the container through the player, which also
	 * notifies the server, and returns true so no further handling runs.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Every other key goes to the normal container handling.
		return super.keyPressed(key, b, c);
	}

	/**
	 * Coordinates here are relative to leftPos and topPos, because the container screen translates
	 * the pose before calling this method. All values are fetched from the procedures again on
	 * every frame.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The stand name is drawn twice, first offset one pixel right and down in a second colour,
		// then in the main colour. This gives the text a hand-made backing layer, since the
		// built-in shadow flag is false.
		guiGraphics.drawString(font, ReturnStandNameProcedure.execute(entity), -77, -68, -11252677, false);
		guiGraphics.drawString(font, ReturnStandNameProcedure.execute(entity), -78, -69, -1, false);
		// The skin name uses the same two-pass offset layering, placed under the skin grid at row
		// 22.
		guiGraphics.drawString(font, ReturnStandSkinProcedure.execute(entity), -78, 23, -11252677, false);
		guiGraphics.drawString(font, ReturnStandSkinProcedure.execute(entity), -79, 22, -1, false);
		// The X, Y and Z readouts sit above the bar buttons at row 40, about 49 pixels apart,
		// inside their columns' tooltip boxes.
		guiGraphics.drawString(font, ReturnStandPositionXProcedure.execute(entity), -65, 40, -1, false);
		guiGraphics.drawString(font, ReturnStandPositionYProcedure.execute(entity), -16, 40, -1, false);
		guiGraphics.drawString(font, ReturnStandPositionZProcedure.execute(entity), 33, 40, -1, false);
		// Rotation and idle readouts share row 66, between their arrow buttons.
		guiGraphics.drawString(font, ReturnStandRotationProcedure.execute(entity), -45, 66, -1, false);
		guiGraphics.drawString(font, ReturnStandIdleProcedure.execute(entity), 41, 66, -1, false);
	}

	/**
	 * Creates all 25 buttons with ids 0 to 24 in creation order. Those ids, not the field names,
	 * decide what handleButtonAction does. Reordering or renumbering them changes the behaviour on
	 * both client and server.
	 */
	@Override
	public void init() {
		// super.init must run first because it computes leftPos and topPos from the zero image
		// size, and every button position below depends on them.
		super.init();
		// Top row, left tab, id 0. Both sprite entries are the same tab texture, so hovering does
		// not change its look.
		this.imagebutton_tab_top = new ImageButton(leftPos - 89, topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			// These locals shadow the fields of the same name. The message is still built from the
			// menu's x, y and z values.
			int x = this.x;
			int y = this.y;
			// The server receives the id and position, while the same action also runs immediately
			// on the client through handleButtonAction. Both calls must keep the same arguments so
			// that the two sides stay in step.
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(0, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the chosen sprite as a whole texture whose size equals the widget size.
				// The second sprite is used while the widget is hovered or focused, the first
				// otherwise.
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_tab_top);
		// Id 1 covers the guild tab area at leftPos - 39 with a blank 25 by 25 texture. The tab
		// look there comes from renderBg, and the lock overlay is drawn there when the player has
		// no guild.
		this.imagebutton_tab_top1 = new ImageButton(leftPos - 39, topPos - 108, 25, 25, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank25x.png"), ResourceLocation.parse("jojowor:textures/screens/blank25x.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(1, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_tab_top1);
		// Ids 2 to 4 are the remaining tab buttons: the rightmost top tab at -14, and bottom tabs
		// at -89 and -64. The active skins tab at -39 in the bottom row has no button.
		this.imagebutton_tab_top2 = new ImageButton(leftPos - 14, topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(2, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_tab_top2);
		this.imagebutton_tab_bottom = new ImageButton(leftPos - 89, topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(3, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_tab_bottom);
		this.imagebutton_tab_bottom1 = new ImageButton(leftPos - 64, topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(4, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_tab_bottom1);
		// Base skin slot, id 5. It has no ownership check, matching the base tooltip and sprite,
		// which are always shown.
		this.imagebutton_skinslot = new ImageButton(leftPos - 81, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(5, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_skinslot);
		// Skin 2 slot, id 6. The ids of the skin slots are not contiguous, because settings was
		// created in between and took id 7. Skin 3 is id 8, and skins 4 to 8 follow as ids 9 to
		// 13.
		this.imagebutton_blank16x = new ImageButton(leftPos - 65, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The button stays active even when the skin is missing. This check at click time is
			// what prevents the message from being sent at all.
			if (ReturnHasSkin2Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(6, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// When the skin is missing, the button draws nothing, which matches the missing
				// slot sprite and the suppressed tooltip. The area can still be clicked.
				if (ReturnHasSkin2Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x);
		// Settings button, id 7, at leftPos + 68, topPos - 101. Its hover tooltip box is in
		// render.
		this.imagebutton_settings = new ImageButton(leftPos + 68, topPos - 101, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(7, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_settings);
		this.imagebutton_blank16x1 = new ImageButton(leftPos - 49, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin3Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(8, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin3Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x1);
		this.imagebutton_blank16x2 = new ImageButton(leftPos - 33, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin4Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(9, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin4Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x2);
		this.imagebutton_blank16x3 = new ImageButton(leftPos - 17, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin5Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(10, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin5Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x3);
		this.imagebutton_blank16x4 = new ImageButton(leftPos - 1, topPos - 50, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin6Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(11, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin6Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x4);
		this.imagebutton_blank16x5 = new ImageButton(leftPos - 81, topPos - 34, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin7Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(12, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin7Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x5);
		this.imagebutton_blank16x6 = new ImageButton(leftPos - 65, topPos - 34, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasSkin8Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(13, x, y, z));
				MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 13, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasSkin8Procedure.execute(entity))
					guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_blank16x6);
		// Reset button, id 14. It is the only button besides the bars and arrows whose second
		// sprite differs, so it highlights on hover or focus.
		this.imagebutton_reset_button = new ImageButton(leftPos + 64, topPos + 35, 17, 17, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/reset_button.png"), ResourceLocation.parse("jojowor:textures/screens/reset_button_s.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(14, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_reset_button);
		// The six 23 by 6 bars at row topPos + 51 are ids 15 to 20. By position, id 16 at -82 lies
		// under the increase-x tooltip and id 15 at -60 under decrease-x. Ids 17 and 18 at -33 and
		// -11 sit under the y tooltips, and ids 19 and 20 at +16 and +38 under the z tooltips.
		this.imagebutton_arrow_down = new ImageButton(leftPos - 60, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(15, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_down);
		this.imagebutton_arrow_up = new ImageButton(leftPos - 82, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(16, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 16, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_up);
		this.imagebutton_arrow_up1 = new ImageButton(leftPos - 33, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(17, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 17, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_up1);
		this.imagebutton_arrow_down1 = new ImageButton(leftPos - 11, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(18, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 18, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_down1);
		this.imagebutton_arrow_up2 = new ImageButton(leftPos + 16, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(19, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 19, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_up2);
		this.imagebutton_arrow_down2 = new ImageButton(leftPos + 38, topPos + 51, 23, 6, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_bar.png"), ResourceLocation.parse("jojowor:textures/screens/button_bar_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(20, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 20, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_down2);
		// The four 16 by 16 arrows at row topPos + 61 are ids 21 to 24. Ids 21 at -81 and 22 at
		// -20 sit under the decrease and increase rotation tooltips, and ids 23 at +4 and 24 at
		// +66 under the previous and next idle tooltips.
		this.imagebutton_arrow_left = new ImageButton(leftPos - 81, topPos + 61, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_left.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_left_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(21, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 21, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_left);
		this.imagebutton_arrow_right = new ImageButton(leftPos - 20, topPos + 61, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_right.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_right_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(22, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 22, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_right);
		this.imagebutton_arrow_left1 = new ImageButton(leftPos + 4, topPos + 61, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_left.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_left_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(23, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 23, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		addRenderableWidget(this.imagebutton_arrow_left1);
		this.imagebutton_arrow_right1 = new ImageButton(leftPos + 66, topPos + 61, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_right.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_right_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandSkinsButtonMessage(24, x, y, z));
			MainScreenStandSkinsButtonMessage.handleButtonAction(entity, 24, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(this.isActive(), this.isHoveredOrFocused()), this.getX(), this.getY(), 0, 0, this.width, this.height, this.width, this.height);
			}
		};
		// The buttons are drawn in the order they were added, and each one takes clicks only
		// within its own rectangle.
		addRenderableWidget(this.imagebutton_arrow_right1);
	}
}

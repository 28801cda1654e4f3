/*
 * Shows one player's stats page as a pause screen whose whole layout is placed by fixed offsets
 * from leftPos and topPos. Every frame, render calls the superclass, which draws renderBg, the
 * widgets and renderLabels, then draws the player model and checks a set of hover rectangles for
 * tooltips. renderBg and renderLabels ask the Return...Procedure classes for each value, lock icon
 * and EXP frame on every call, so nothing is cached here. init creates thirteen image buttons; a
 * click sends a MainScreenPlayerStatsButtonMessage with a fixed id from 0 to 12 plus the menu's x,
 * y and z to the server, then runs handleButtonAction with the same arguments on the client. The
 * four stat + buttons draw and act only while their matching ReturnAddPoint procedure returns
 * true.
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
import net.talvito.jojowor.network.MainScreenPlayerStatsButtonMessage;
import net.talvito.jojowor.procedures.ReturnAddPointAgilityProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointIntelligenceProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointStrengthProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointVitalityProcedure;
import net.talvito.jojowor.procedures.ReturnNoStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerAgilityProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerEXPProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerEXPSpriteProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerEXPSpriteVisualProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerIntelligenceProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerLevelProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerModelProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNameProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoSpecProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillPointsAddProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillPointsProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSpecProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipAgilityProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipIntelligenceProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipLevelProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipPointsAddProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipSkillPointsProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipStrengthProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStatTooltipVitalityProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerStrengthProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerVitalityProcedure;
import net.talvito.jojowor.world.inventory.MainScreenPlayerStatsMenu;

/**
 * Player stats page of the main menu: name, level, EXP, skill points and the four player stats,
 * with a + button on each stat to spend points and -/+ buttons for the step spent per click.
 * Offsets are from the screen centre (zero image size), as on the other main-menu pages.
 */
public class MainScreenPlayerStatsScreen extends AbstractContainerScreen<MainScreenPlayerStatsMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position copied from the menu; it takes no part in drawing and is only forwarded
	 * unchanged in every button message.
	 */
	private final int x, y, z;
	/**
	 * The player that every procedure call reads from, and the entity passed to handleButtonAction
	 * on the client side.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Set in init. Click ids: tab_top2 0, tab_bottom 1, add_point to add_point3 2 to 5 (strength,
	 * vitality, agility, intelligence), tab_top 6, tab_top1 7, tab_bottom1 8, button_minus 9,
	 * button_plus 10, settings 11, tab_bottom2 12. Changing an id number changes which action the
	 * message handler is asked for.
	 */
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_add_point;
	ImageButton imagebutton_add_point1;
	ImageButton imagebutton_add_point2;
	ImageButton imagebutton_add_point3;
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_bottom1;
	ImageButton imagebutton_button_minus;
	ImageButton imagebutton_button_plus;
	ImageButton imagebutton_settings;
	ImageButton imagebutton_tab_bottom2;

	/**
	 * Copies world, position and player from the menu so the rest of the screen reads them from
	 * its own fields.
	 */
	public MainScreenPlayerStatsScreen(MainScreenPlayerStatsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zero image size makes init put leftPos and topPos at the window centre, since leftPos =
		// (width - 0) / 2. A 427 by 240 GUI gives leftPos 213 and topPos 120, so the backdrop
		// drawn at leftPos - 214, topPos - 120 spans x -1 to 426 and y 0 to 240.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Blitted in renderBg at imageWidth by imageHeight, both zero here, so the visible backdrop
	 * comes from maingui.png.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_player_stats.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// super.render runs renderBg, the buttons and renderLabels first, so the model and
		// tooltips below are drawn over them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Only a LivingEntity result is drawn. It sits at leftPos - 50, topPos + 40 at scale 30,
		// turned by the atan of the mouse offset divided by 40. A cursor 40 px left of leftPos -
		// 50 gives atan(1), about 0.785 rad. The pitch uses topPos - 9 as its reference height.
		if (ReturnPlayerModelProcedure.execute(entity) instanceof LivingEntity livingEntity)
			JojoworModScreens.renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 50, this.topPos + 40, 30, 0f + (float) Math.atan((this.leftPos - 50 - mouseX) / 40.0), (float) Math.atan((this.topPos - 9 - mouseY) / 40.0), livingEntity);
		// Each rectangle below is tested on its own with strict bounds, so a box written as
		// leftPos - 21 < x < leftPos + 38 covers pixels -20 to 37. Any hit sets this flag, which
		// skips the vanilla slot tooltip.
		boolean customTooltipShown = false;
		// Stat boxes are 9 px tall and wrap the label rows of renderLabels: level text at y -60
		// lies in -61 < y < -51, strength at y 0 lies in -1 < y < 9, and the other rows follow the
		// same pattern.
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 61 && mouseY < topPos - 51) {
			// The procedure's text is split on newlines into one literal line each. A null result
			// draws nothing but still sets the flag, so the vanilla tooltip stays hidden for that
			// frame.
			String hoverText = ReturnPlayerStatTooltipLevelProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 25 && mouseY < topPos - 15) {
			String hoverText = ReturnPlayerStatTooltipSkillPointsProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Points-to-add row, whose label is drawn at y -36 between the level and skill point rows.
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 37 && mouseY < topPos - 27) {
			String hoverText = ReturnPlayerStatTooltipPointsAddProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 1 && mouseY < topPos + 9) {
			String hoverText = ReturnPlayerStatTooltipStrengthProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 11 && mouseY < topPos + 21) {
			String hoverText = ReturnPlayerStatTooltipVitalityProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 23 && mouseY < topPos + 33) {
			String hoverText = ReturnPlayerStatTooltipAgilityProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 35 && mouseY < topPos + 45) {
			String hoverText = ReturnPlayerStatTooltipIntelligenceProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Tab boxes match the tab buttons made in init: this one covers tab_top2 at leftPos - 14,
		// 26 wide and 32 high. The stand and guild boxes line up with tab_top and tab_top1, and
		// the bottom boxes line up with tab_bottom, tab_bottom1 and tab_bottom2.
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_player_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The four add-stat boxes span leftPos + 60 to + 68, the 9 px add_point buttons. They show
		// even while a button is hidden because its procedure returns false.
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos - 2 && mouseY < topPos + 8) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_add_strength"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 10 && mouseY < topPos + 20) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_add_vitality"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 22 && mouseY < topPos + 32) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_add_agility"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 34 && mouseY < topPos + 44) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_add_intelligence"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_spec_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Minus and plus boxes sit at leftPos + 40 and + 70 on the points-to-add row, framing that
		// value, which is drawn at x 52.
		if (mouseX > leftPos + 39 && mouseX < leftPos + 49 && mouseY > topPos - 38 && mouseY < topPos - 28) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_points_less"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 69 && mouseX < leftPos + 79 && mouseY > topPos - 38 && mouseY < topPos - 28) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_points_more"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 67 && mouseX < leftPos + 84 && mouseY > topPos - 102 && mouseY < topPos - 85) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_stats.tooltip_player_emotes"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The normal container tooltip for a hovered slot is drawn only when no custom box
		// matched.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to opaque white and turns on standard alpha blending so transparent PNG
		// pixels show what lies beneath. Blending is switched off again at the end so later
		// drawing is not affected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Full 427 by 240 backdrop, started about half its size left of and above the centre.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Both selected-tab sprites sit at leftPos - 89, to the left of the clickable tabs, which
		// start at - 64.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_1.png"), this.leftPos - 89, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_1.png"), this.leftPos - 89, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		// Each 10 by 14 lock icon is placed 8 px right of and 8 px below a tab button's corner.
		// The stand tab at -64, -109 gives -56, -101; the guild tab at -39 gives -31; the bottom
		// tab at -39, +80 gives -31, +88.
		if (ReturnNoStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 56, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		if (ReturnPlayerNoSpecProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos + 88, 0, 0, 10, 14, 10, 14);
		// The EXP sheet is 64 by 80, holding 16 strips 5 px high. The procedure's value is cast to
		// int before the multiply, then clamped to 0 to 75. A value of 7.9 becomes 7 and picks v
		// 35; anything above 15 stays on the last strip, and any negative value stays on the
		// first.
		if (ReturnPlayerEXPSpriteVisualProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/exp_bar.png"), this.leftPos - 20, this.topPos - 39, 0, Mth.clamp((int) ReturnPlayerEXPSpriteProcedure.execute(entity) * 5, 0, 75), 64, 5, 64, 80);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW escape key code. Closing through the player's container ends the menu as
		// well as the screen, and returning true stops the superclass from handling the key again.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Coordinates here are already relative to leftPos and topPos. The name is drawn twice:
		// first one pixel right and down in colour -11252677, then in opaque white (-1) on top,
		// giving a hand-made shadow. The final false turns off the font's own shadow.
		guiGraphics.drawString(this.font, ReturnPlayerNameProcedure.execute(entity), -77, -68, -11252677, false);
		guiGraphics.drawString(this.font, ReturnPlayerNameProcedure.execute(entity), -78, -69, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_level"), -20, -60, -1, false);
		// Values are drawn at x 40 beside labels at x -20, on rows 12 px apart that the hover
		// boxes in render follow.
		guiGraphics.drawString(this.font, ReturnPlayerLevelProcedure.execute(entity), 40, -60, -1, false);
		// EXP text at y -48 sits just above the EXP bar, which renderBg blits at y -39.
		guiGraphics.drawString(this.font, ReturnPlayerEXPProcedure.execute(entity), 40, -48, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_skill_points"), -20, -24, -1, false);
		guiGraphics.drawString(this.font, ReturnPlayerSkillPointsProcedure.execute(entity), 40, -24, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_points_to_add"), -20, -36, -1, false);
		// Drawn at x 52, between the minus button at 40 and the plus button at 70.
		guiGraphics.drawString(this.font, ReturnPlayerSkillPointsAddProcedure.execute(entity), 52, -36, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_strength"), -20, 0, -1, false);
		guiGraphics.drawString(this.font, ReturnPlayerStrengthProcedure.execute(entity), 40, 0, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_vitality"), -20, 12, -1, false);
		guiGraphics.drawString(this.font, ReturnPlayerVitalityProcedure.execute(entity), 40, 12, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_agility"), -20, 24, -1, false);
		guiGraphics.drawString(this.font, ReturnPlayerAgilityProcedure.execute(entity), 40, 24, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_stats.label_intelligence"), -20, 36, -1, false);
		guiGraphics.drawString(this.font, ReturnPlayerIntelligenceProcedure.execute(entity), 40, 36, -1, false);
		// Spec line at y 54, below the four stat rows.
		guiGraphics.drawString(this.font, ReturnPlayerSpecProcedure.execute(entity), -20, 54, -1, false);
	}

	@Override
	public void init() {
		// super.init must come first because it sets leftPos and topPos, and every button position
		// below is built from them. Buttons made before it would be placed from stale offsets.
		super.init();
		// Tab buttons use the same texture for both states, so hovering does not change their
		// look.
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			// These locals shadow the fields so the message carries the menu's x and y; z is read
			// straight from the field.
			int x = this.x;
			int y = this.y;
			// Sends the id to the server first, then runs handleButtonAction on the client with
			// the same values, so the local side acts without waiting for a reply.
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(0, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the whole PNG stretched to the button's width and height. sprites.get
				// picks the second texture when the button is hovered or focused.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 64, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(1, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		// Each add-point lambda checks its stat's procedure before sending, and renderWidget
		// checks it again. While the procedure returns false, the button is invisible and a click
		// on it sends nothing, though the button still receives the click.
		this.imagebutton_add_point = new ImageButton(this.leftPos + 60, this.topPos - 1, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointStrengthProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(2, x, y, z));
				MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// The check runs every frame, so the button appears or vanishes as soon as the
				// procedure's answer changes.
				if (ReturnAddPointStrengthProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point);
		this.imagebutton_add_point1 = new ImageButton(this.leftPos + 60, this.topPos + 11, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointVitalityProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(3, x, y, z));
				MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointVitalityProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point1);
		this.imagebutton_add_point2 = new ImageButton(this.leftPos + 60, this.topPos + 23, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointAgilityProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(4, x, y, z));
				MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointAgilityProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point2);
		this.imagebutton_add_point3 = new ImageButton(this.leftPos + 60, this.topPos + 35, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointIntelligenceProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(5, x, y, z));
				MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointIntelligenceProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point3);
		this.imagebutton_tab_top = new ImageButton(this.leftPos - 64, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(6, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top);
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 39, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(7, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		this.imagebutton_tab_bottom1 = new ImageButton(this.leftPos - 39, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(8, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom1);
		// Minus and plus send ids 9 and 10 with no check on this side; no bound on the
		// points-to-add value is tested in this screen.
		this.imagebutton_button_minus = new ImageButton(this.leftPos + 40, this.topPos - 37, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_minus.png"), ResourceLocation.parse("jojowor:textures/screens/button_minus_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(9, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_button_minus);
		this.imagebutton_button_plus = new ImageButton(this.leftPos + 70, this.topPos - 37, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_plus.png"), ResourceLocation.parse("jojowor:textures/screens/button_plus_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(10, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_button_plus);
		// Settings is 16 by 16 at leftPos + 68, topPos - 101, which the settings hover box (67 < x
		// < 84, -102 < y < -85) covers exactly.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(11, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
		// Last tab; its id 12 is the highest one sent from this page.
		this.imagebutton_tab_bottom2 = new ImageButton(this.leftPos - 14, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerStatsButtonMessage(12, x, y, z));
			MainScreenPlayerStatsButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom2);
	}
}

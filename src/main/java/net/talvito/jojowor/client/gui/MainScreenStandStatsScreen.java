/*
 * Shows a player's stand: its name, level, an EXP bar, points to add, skill points and five stat
 * values, each read from a procedure on every frame so the page follows the player's current data.
 * The screen uses a zero image size, so leftPos and topPos are the screen centre. renderBg draws a
 * frame of the EXP sprite sheet and indicator icons, and renderLabels writes the values in
 * 12-pixel rows. Clicks send a MainScreenStandStatsButtonMessage with ids 0 to 12 to the server
 * and run the same action on the client; the five add-point buttons do this only while their
 * procedure allows it. render maps hover boxes over the rows and buttons to procedure-built or
 * translated tooltips.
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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.MainScreenStandStatsButtonMessage;
import net.talvito.jojowor.procedures.ReturnAddPointEnduranceProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointPotentialProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointPowerProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointPrecisionProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointProcedure;
import net.talvito.jojowor.procedures.ReturnAddPointSpeedProcedure;
import net.talvito.jojowor.procedures.ReturnHasStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillPointsAddProcedure;
import net.talvito.jojowor.procedures.ReturnStandEXPProcedure;
import net.talvito.jojowor.procedures.ReturnStandEXPSpriteProcedure;
import net.talvito.jojowor.procedures.ReturnStandEXPSpriteVisualProcedure;
import net.talvito.jojowor.procedures.ReturnStandEnduranceProcedure;
import net.talvito.jojowor.procedures.ReturnStandLevelProcedure;
import net.talvito.jojowor.procedures.ReturnStandNameProcedure;
import net.talvito.jojowor.procedures.ReturnStandPotentialProcedure;
import net.talvito.jojowor.procedures.ReturnStandPowerProcedure;
import net.talvito.jojowor.procedures.ReturnStandPrecisionProcedure;
import net.talvito.jojowor.procedures.ReturnStandSkillPointsProcedure;
import net.talvito.jojowor.procedures.ReturnStandSpeedProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipEnduranceProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipLevelProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipPotentialProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipPowerProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipPrecisionProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipSkillPointsProcedure;
import net.talvito.jojowor.procedures.ReturnStandStatTooltipSpeedProcedure;
import net.talvito.jojowor.world.inventory.MainScreenStandStatsMenu;

/**
 * Stand stats page of the main menu: stand name, level, EXP, stand skill points and the five
 * stand stats, with a + button on each stat (shown while ReturnAddPoint<Stat> allows it) and
 * -/+ buttons for the step. Offsets are from the screen centre.
 */
public class MainScreenStandStatsScreen extends AbstractContainerScreen<MainScreenStandStatsMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Menu position, copied at construction and sent with every button id.
	 */
	private final int x, y, z;
	/**
	 * Player whose stand data every Return procedure on this page reads, and the player passed to
	 * the local handleButtonAction.
	 */
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Navigation ids: tab_top is 0 at x -89, tab_top1 is 1 at -39, tab_top2 is 2 at -14,
	 * tab_bottom is 3 at -64 and tab_bottom1 is 4 at -39, both below the panel. Top -64 and bottom
	 * -89 are this page's selected tabs and have no buttons.
	 */
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom1;
	/**
	 * minus is id 5 and plus is id 6, both 9 by 9, to the left and right of the points-to-add
	 * value drawn at x 52, y -36.
	 */
	ImageButton imagebutton_button_minus;
	ImageButton imagebutton_button_plus;
	/**
	 * Add-point ids in row order: power is 7, speed 8, endurance 9, precision 10 and potential 11,
	 * all at x +60 and 12 pixels apart from y -1. Settings is id 12.
	 */
	ImageButton imagebutton_add_point;
	ImageButton imagebutton_add_point1;
	ImageButton imagebutton_add_point2;
	ImageButton imagebutton_add_point3;
	ImageButton imagebutton_add_point4;
	ImageButton imagebutton_settings;

	public MainScreenStandStatsScreen(MainScreenStandStatsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zero sizes make init place leftPos and topPos at the screen centre. Every pixel offset
		// in this class, in renderLabels too, is measured from there.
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
		// Pauses a single-player game while the stats are open.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_stand_stats.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Background, widgets and labels are drawn first, and the tooltip passes below follow.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Any matching box sets this flag, even when its procedure returned null, and the default
		// slot tooltip is then skipped.
		boolean customTooltipShown = false;
		// Hover row for the level line. Its x runs from -20 to +37 and its y from -60 to -52, the
		// 9 rows starting at the label's y of -60 in renderLabels. The rows below sit at -24, 0,
		// 12, 24, 36 and 48 in the same way.
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 61 && mouseY < topPos - 51) {
			String hoverText = ReturnStandStatTooltipLevelProcedure.execute(entity);
			// On null nothing is drawn, but the flag below is still set.
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Skill-points row, y -24 to -16. It lines up with label_skill_points at -24 and the
		// points_available icon at y -25.
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 25 && mouseY < topPos - 15) {
			String hoverText = ReturnStandStatTooltipSkillPointsProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Power row, y 0 to 8. Speed, endurance, precision and potential follow at 12-pixel steps
		// down to the potential row at y 48 to 56.
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos - 1 && mouseY < topPos + 9) {
			String hoverText = ReturnStandStatTooltipPowerProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 11 && mouseY < topPos + 21) {
			String hoverText = ReturnStandStatTooltipSpeedProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 23 && mouseY < topPos + 33) {
			String hoverText = ReturnStandStatTooltipEnduranceProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 35 && mouseY < topPos + 45) {
			String hoverText = ReturnStandStatTooltipPrecisionProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 21 && mouseX < leftPos + 38 && mouseY > topPos + 47 && mouseY < topPos + 57) {
			String hoverText = ReturnStandStatTooltipPotentialProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Top tab at -89 (id 0), x -89 to -64. The next box is the guild tab at -39, and the stand
		// tab at -64 has no box because it is this page.
		if (mouseX > leftPos - 90 && mouseX < leftPos - 63 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_player_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers x -14 to +11, tab_top2 at -14 (id 2).
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Bottom tabs: x -64 to -39 for id 3, then -39 to -14 for id 4. Each is 32 high from
		// topPos+80.
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_stand_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_stand_skins"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers x +40 to +48 and y -37 to -29, exactly the 9 by 9 minus button. The plus box
		// below does the same at +70 to +78.
		if (mouseX > leftPos + 39 && mouseX < leftPos + 49 && mouseY > topPos - 38 && mouseY < topPos - 28) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_points_less"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 69 && mouseX < leftPos + 79 && mouseY > topPos - 38 && mouseY < topPos - 28) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_points_more"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers x +60 to +68 and y -1 to +7, the power add-point button, followed by the other
		// four at 12-pixel steps. These boxes do not consult the ReturnAddPoint procedures, so
		// they react even while the button draws nothing.
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos - 2 && mouseY < topPos + 8) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_add_power"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 10 && mouseY < topPos + 20) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_add_speed"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 22 && mouseY < topPos + 32) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_add_endurance"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 34 && mouseY < topPos + 44) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_add_precision"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 59 && mouseX < leftPos + 69 && mouseY > topPos + 46 && mouseY < topPos + 56) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_add_potential"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Covers the settings button at +68 to +83 and -101 to -86.
		if (mouseX > leftPos + 67 && mouseX < leftPos + 84 && mouseY > topPos - 102 && mouseY < topPos - 85) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_stand_stats.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// White tint and alpha blending for the overlay textures. Blending is disabled again after
		// the last one.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Top tab 2 at -64 and bottom tab 1 at -89 are drawn in their selected style to mark this
		// page.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_2.png"), this.leftPos - 64, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_1.png"), this.leftPos - 89, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		// The guild-tab lock covers x -31 to -22, inside the guild tab's -39 to -14. It is only an
		// overlay and does not change the button beneath.
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		// The sheet is 64 by 80 and holds 16 frames of 5 rows each. The (int) cast truncates the
		// procedure's value, multiplying by 5 picks a frame start, and the clamp keeps it between
		// frame 0 and frame 15 at row 75. For example, 7 gives row 35, while 20 gives 100, which
		// is clamped to 75.
		if (ReturnStandEXPSpriteVisualProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/exp_bar.png"), this.leftPos - 20, this.topPos - 39, 0, Mth.clamp((int) ReturnStandEXPSpriteProcedure.execute(entity) * 5, 0, 75), 64, 5, 64, 80);
		// Indicator beside the skill-points row, drawn while ReturnAddPointProcedure reports
		// points can be added.
		if (ReturnAddPointProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/points_available.png"), this.leftPos + 56, this.topPos - 25, 0, 0, 16, 8, 16, 8);
		// The lock is drawn at (-55, +30) when the player has no stand. It is not tied to any
		// button in init.
		if (!ReturnHasStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 55, this.topPos + 30, 0, 0, 10, 14, 10, 14);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the GLFW Escape code. Closing through the player's closeContainer shuts the menu,
		// and true stops super from handling the key too.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The stand name is drawn twice: a shadow at (-77, -68), then the white copy at (-78, -69)
		// over it. That means two procedure calls per frame.
		guiGraphics.drawString(this.font, ReturnStandNameProcedure.execute(entity), -77, -68, -11252677, false);
		guiGraphics.drawString(this.font, ReturnStandNameProcedure.execute(entity), -78, -69, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_level"), -20, -60, -1, false);
		// Values sit in a column at x 40, and each row's label starts at x -20. Label and value
		// share the same y, so changing one row means moving both strings and its hover box in
		// render.
		guiGraphics.drawString(this.font, ReturnStandLevelProcedure.execute(entity), 40, -60, -1, false);
		guiGraphics.drawString(this.font, ReturnStandEXPProcedure.execute(entity), 40, -48, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_points_to_add"), -20, -36, -1, false);
		// The points-to-add value is at x 52, between the minus button (x 40 to 48) and the plus
		// button (x 70 to 78).
		guiGraphics.drawString(this.font, ReturnPlayerSkillPointsAddProcedure.execute(entity), 52, -36, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_skill_points"), -20, -24, -1, false);
		guiGraphics.drawString(this.font, ReturnStandSkillPointsProcedure.execute(entity), 40, -24, -1, false);
		// The stat rows start at y 0 and step 12 pixels: power 0, speed 12, endurance 24,
		// precision 36 and potential 48. These match the add-point buttons at y -1 + 12n.
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_power"), -20, 0, -1, false);
		guiGraphics.drawString(this.font, ReturnStandPowerProcedure.execute(entity), 40, 0, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_speed"), -20, 12, -1, false);
		guiGraphics.drawString(this.font, ReturnStandSpeedProcedure.execute(entity), 40, 12, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_endurance"), -20, 24, -1, false);
		guiGraphics.drawString(this.font, ReturnStandEnduranceProcedure.execute(entity), 40, 24, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_precision"), -20, 36, -1, false);
		guiGraphics.drawString(this.font, ReturnStandPrecisionProcedure.execute(entity), 40, 36, -1, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_stand_stats.label_potential"), -20, 48, -1, false);
		guiGraphics.drawString(this.font, ReturnStandPotentialProcedure.execute(entity), 40, 48, -1, false);
	}

	@Override
	public void init() {
		// leftPos and topPos come from super.init, so the buttons are created after it. Init also
		// runs on a resize and rebuilds every button at the new centre.
		super.init();
		this.imagebutton_tab_top = new ImageButton(this.leftPos - 89, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The id goes to the server and is handled locally at once. The message class, the id
			// and the position must agree between the two calls.
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(0, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 0, x, y, z);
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
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(1, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(2, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 64, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(3, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		this.imagebutton_tab_bottom1 = new ImageButton(this.leftPos - 39, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(4, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom1);
		// The minus texture switches to button_minus_selected while hovered or focused, through
		// sprites.get(isActive(), isHoveredOrFocused()).
		this.imagebutton_button_minus = new ImageButton(this.leftPos + 40, this.topPos - 37, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_minus.png"), ResourceLocation.parse("jojowor:textures/screens/button_minus_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(5, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 5, x, y, z);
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
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(6, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_button_plus);
		// The add-point buttons are always added, but each click and each draw is gated by its own
		// procedure. When ReturnAddPointPowerProcedure is false, the button draws nothing and a
		// click sends no message.
		this.imagebutton_add_point = new ImageButton(this.leftPos + 60, this.topPos - 1, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			// The same check runs on click as well as on draw, so the result follows the stand's
			// state at the moment of the click, not at the last frame.
			if (ReturnAddPointPowerProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(7, x, y, z));
				MainScreenStandStatsButtonMessage.handleButtonAction(entity, 7, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Skipping the blit hides the button without removing it, so it still occupies its
				// 9 by 9 area.
				if (ReturnAddPointPowerProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point);
		this.imagebutton_add_point1 = new ImageButton(this.leftPos + 60, this.topPos + 11, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointSpeedProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(8, x, y, z));
				MainScreenStandStatsButtonMessage.handleButtonAction(entity, 8, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointSpeedProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point1);
		this.imagebutton_add_point2 = new ImageButton(this.leftPos + 60, this.topPos + 23, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointEnduranceProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(9, x, y, z));
				MainScreenStandStatsButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointEnduranceProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point2);
		this.imagebutton_add_point3 = new ImageButton(this.leftPos + 60, this.topPos + 35, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointPrecisionProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(10, x, y, z));
				MainScreenStandStatsButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointPrecisionProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point3);
		this.imagebutton_add_point4 = new ImageButton(this.leftPos + 60, this.topPos + 47, 9, 9, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/add_point.png"), ResourceLocation.parse("jojowor:textures/screens/add_point_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnAddPointPotentialProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(11, x, y, z));
				MainScreenStandStatsButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnAddPointPotentialProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_add_point4);
		// Settings uses id 12, while on the quest pages settings is id 4. Ids are only meaningful
		// within their own message class.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenStandStatsButtonMessage(12, x, y, z));
			MainScreenStandStatsButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
	}
}

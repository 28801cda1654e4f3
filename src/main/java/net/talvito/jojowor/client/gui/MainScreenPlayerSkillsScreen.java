/*
 * Draws a player skill menu centred on the screen, on a container layout of size zero, so every
 * coordinate below is an offset from the screen centre. Each frame has three passes. renderBg
 * layers the textures and picks skill icons, lock marks and slot-atlas frames by asking the
 * procedure classes about the player. renderLabels draws the title. render adds hover tooltips on
 * top of the widgets. init builds twenty-two image buttons tagged 0 to 21, and a click sends its
 * tag with the menu's x, y, z to the server and also runs the same handler locally. Hover
 * rectangles, drawn textures and button bounds are kept aligned by hand across the three methods.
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
import net.talvito.jojowor.network.MainScreenPlayerSkillsButtonMessage;
import net.talvito.jojowor.procedures.ReturnIconBarrageProcedure;
import net.talvito.jojowor.procedures.ReturnIconHeavyAttackProcedure;
import net.talvito.jojowor.procedures.ReturnIconLeapProcedure;
import net.talvito.jojowor.procedures.ReturnIconSlamProcedure;
import net.talvito.jojowor.procedures.ReturnIconUppercutProcedure;
import net.talvito.jojowor.procedures.ReturnLockBarrageProcedure;
import net.talvito.jojowor.procedures.ReturnLockHeavyAttackProcedure;
import net.talvito.jojowor.procedures.ReturnLockLeapProcedure;
import net.talvito.jojowor.procedures.ReturnLockSlamProcedure;
import net.talvito.jojowor.procedures.ReturnLockUppercutProcedure;
import net.talvito.jojowor.procedures.ReturnNoStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoSpecProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillTooltipBarrageProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillTooltipHeavyAttackProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillTooltipLeapProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillTooltipSlamProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillTooltipUppercutProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerSkillsProcedure;
import net.talvito.jojowor.procedures.ReturnSlot10Procedure;
import net.talvito.jojowor.procedures.ReturnSlot1Procedure;
import net.talvito.jojowor.procedures.ReturnSlot2Procedure;
import net.talvito.jojowor.procedures.ReturnSlot3Procedure;
import net.talvito.jojowor.procedures.ReturnSlot4Procedure;
import net.talvito.jojowor.procedures.ReturnSlot5Procedure;
import net.talvito.jojowor.procedures.ReturnSlot6Procedure;
import net.talvito.jojowor.procedures.ReturnSlot7Procedure;
import net.talvito.jojowor.procedures.ReturnSlot8Procedure;
import net.talvito.jojowor.procedures.ReturnSlot9Procedure;
import net.talvito.jojowor.world.inventory.MainScreenPlayerSkillsMenu;

/**
 * The screen keeps no ability data of its own: each frame it asks the procedure classes about the
 * player, so what is drawn follows the player's current state without any refresh step.
 */
public class MainScreenPlayerSkillsScreen extends AbstractContainerScreen<MainScreenPlayerSkillsMenu> implements JojoworModScreens.ScreenAccessor {
	/**
	 * The next five fields are copied once from the menu in the constructor and never reassigned.
	 * The button handlers forward x, y and z with every click, and entity is the player every
	 * procedure query receives.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Each button is kept in a field, but the only use shown is registering it once with
	 * addRenderableWidget in init. Clicks are told apart by the fixed index each button's handler
	 * sends, not by the field.
	 */
	ImageButton imagebutton_tab_top;
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom2;
	ImageButton imagebutton_activeskill_blank;
	ImageButton imagebutton_activeskill_blank1;
	ImageButton imagebutton_activeskill_blank2;
	ImageButton imagebutton_activeskill_blank3;
	ImageButton imagebutton_activeskill_blank4;
	ImageButton imagebutton_blank16x;
	ImageButton imagebutton_blank16x1;
	ImageButton imagebutton_blank16x2;
	ImageButton imagebutton_blank16x3;
	ImageButton imagebutton_blank16x4;
	ImageButton imagebutton_blank16x5;
	ImageButton imagebutton_blank16x6;
	ImageButton imagebutton_blank16x7;
	ImageButton imagebutton_blank16x8;
	ImageButton imagebutton_blank16x9;
	ImageButton imagebutton_settings;
	ImageButton imagebutton_tab_bottom1;

	/**
	 * Takes the world, position and player from the menu object instead of the inventory argument,
	 * so the screen and its menu agree on which player and position the clicks refer to.
	 */
	public MainScreenPlayerSkillsScreen(MainScreenPlayerSkillsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With a zero width and height, AbstractContainerScreen.init computes leftPos as (width -
		// 0) / 2 and topPos as (height - 0) / 2, so both land on the screen centre. For a 480x270
		// GUI that gives leftPos 240 and topPos 135, and every negative offset below reaches up or
		// left from that point.
		this.imageWidth = 0;
		this.imageHeight = 0;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	/**
	 * Returning true lets the game pause while this menu is open in single-player; on a server the
	 * world keeps running regardless.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Drawn first in renderBg at imageWidth by imageHeight. Both are zero here, so the visible
	 * backdrop comes from the 427x240 texture drawn right after it.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_player_skills.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The parent draws the background, the widgets and the labels first, so every tooltip
		// below is painted over them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Set by any hover region that handles the mouse. When it stays false, the inherited
		// hovered-slot tooltip is drawn at the end; when true, that default is skipped so two
		// tooltips never stack.
		boolean customTooltipShown = false;
		// Hover tests use strict inequalities, so a region from leftPos - 88 to leftPos - 64
		// accepts 23 pixel columns, -87 through -65. These top-row offsets line up with the top
		// tab textures in renderBg and the tab buttons in init, each 25 pixels apart.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 64 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_player_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 63 && mouseX < leftPos - 39 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 38 && mouseX < leftPos - 14 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 13 && mouseX < leftPos + 11 && mouseY > topPos - 107 && mouseY < topPos - 83) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The bottom tab row mirrors the top one: the same x ranges, and y from topPos + 83 to +
		// 107 instead of topPos - 107 to - 83.
		if (mouseX > leftPos - 88 && mouseX < leftPos - 64 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_player_stats"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 63 && mouseX < leftPos - 39 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_player_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 38 && mouseX < leftPos - 14 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_spec_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Ten ability-slot regions, each 18 pixels square with a 1-pixel margin around its
		// 16-pixel icon. Column one starts at leftPos + 41 and column two at leftPos + 62. Rows
		// step by 21 pixels, and the second column is shifted 11 pixels up so the two columns are
		// staggered.
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 44 && mouseY < topPos - 26) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 23 && mouseY < topPos - 5) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos - 2 && mouseY < topPos + 16) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos + 19 && mouseY < topPos + 37) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 41 && mouseX < leftPos + 59 && mouseY > topPos + 40 && mouseY < topPos + 58) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_5"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Second slot column, tooltips slot_6 to slot_10. Its y ranges start at topPos - 33, 11
		// above the first column's topPos - 44.
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos - 33 && mouseY < topPos - 15) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_6"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos - 12 && mouseY < topPos + 6) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_7"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 9 && mouseY < topPos + 27) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_8"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 30 && mouseY < topPos + 48) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_9"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 62 && mouseX < leftPos + 80 && mouseY > topPos + 51 && mouseY < topPos + 69) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_slot_10"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The skill tooltips come from procedures rather than translation keys, so the text can
		// depend on the player. A returned string is split on newline characters, and each line
		// becomes its own literal component. For example "Heavy\nCooldown 5" shows as two tooltip
		// lines.
		if (mouseX > leftPos - 78 && mouseX < leftPos - 56 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnPlayerSkillTooltipHeavyAttackProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// The flag is set even when the procedure returns null. A null result therefore shows
			// no tooltip here and still suppresses the default one.
			customTooltipShown = true;
		}
		// Barrage occupies the second box of the top skill row, 29 pixels right of heavy attack.
		// Uppercut and slam follow at +30 and +29 more; leap sits under heavy attack, 24 pixels
		// lower.
		if (mouseX > leftPos - 49 && mouseX < leftPos - 27 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnPlayerSkillTooltipBarrageProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 19 && mouseX < leftPos + 3 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnPlayerSkillTooltipUppercutProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 10 && mouseX < leftPos + 32 && mouseY > topPos - 47 && mouseY < topPos - 25) {
			String hoverText = ReturnPlayerSkillTooltipSlamProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 78 && mouseX < leftPos - 56 && mouseY > topPos - 23 && mouseY < topPos - 1) {
			String hoverText = ReturnPlayerSkillTooltipLeapProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font,
						Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The settings hover box is 17 pixels wide inside exclusive bounds and surrounds the 16x16
		// settings button placed at leftPos + 68, topPos - 101 in init.
		if (mouseX > leftPos + 67 && mouseX < leftPos + 85 && mouseY > topPos - 102 && mouseY < topPos - 84) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The fourth bottom-row slot has a tooltip and is the clickable tab_bottom1 button;
		// renderBg draws no tab texture of its own there, so its visible tab comes from that
		// button's sprite.
		if (mouseX > leftPos - 13 && mouseX < leftPos + 11 && mouseY > topPos + 83 && mouseY < topPos + 107) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_skills.tooltip_player_emotes"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The inherited tooltip shows the item under the mouse for container slots, so it only
		// appears when none of the regions above claimed the cursor.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Draw order sets what overlaps: later blits cover earlier ones. So the backdrop comes first,
	 * then tabs, then skill boxes, then ability icons, then their lock marks. Blending is turned
	 * on for the whole pass so textures with transparency mix with what lies beneath, and it is
	 * turned off again at the end.
	 */
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any tint left over from earlier drawing to full white and full opacity, so the
		// textures show their own colours.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Backdrop 427x240 drawn at leftPos - 214, topPos - 120. Since leftPos and topPos are the
		// screen centre, it spans x from -214 to +213 and y from -120 to +120, centred within a
		// pixel.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui_activeskills.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// Two selected-tab textures mark where this screen sits: the first bottom-row tab slot,
		// whose tooltip reads player skills, and the first top-row slot, player menu. They are
		// drawn 1 to 2 pixels off the plain tabs so that they stand out.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_2.png"), this.leftPos - 64, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_1.png"), this.leftPos - 89, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_edge.png"), this.leftPos - 89, this.topPos + 80, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), this.leftPos - 39, this.topPos + 80, 0, 0, 26, 32, 26, 32);
		// Lock marks are drawn over the tabs whose procedure reports the player lacks the
		// requirement: no spec for the bottom third tab, no stand and no guild for the top second
		// and third tabs. A 10x14 icon sits 8 pixels inside the 26-pixel tab.
		if (ReturnPlayerNoSpecProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos + 88, 0, 0, 10, 14, 10, 14);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), this.leftPos - 64, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), this.leftPos - 39, this.topPos - 109, 0, 0, 26, 32, 26, 32);
		if (ReturnNoStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 56, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		// Five 22x22 skill boxes. Four are in a row at x offsets -78, -49, -19 and +10, and one
		// sits below the first at y -23. They match the hover boxes in render and the 22x22
		// buttons in init.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 78, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 49, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 19, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 10, this.topPos - 47, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 78, this.topPos - 23, 0, 0, 22, 22, 22, 22);
		// Each skill draws its 16x16 icon when its icon procedure returns true, inset 3 pixels in
		// the 22-pixel box. Then, if its lock procedure returns true, a 10x14 lock is drawn 3 more
		// pixels in and 1 lower. Icon and lock are checked separately, so both, either or neither
		// may show.
		if (ReturnIconHeavyAttackProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/ability_heavy.png"), this.leftPos - 75, this.topPos - 44, 0, 0, 16, 16, 16, 16);
		if (ReturnLockHeavyAttackProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 72, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		if (ReturnIconBarrageProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/ability_barrage.png"), this.leftPos - 46, this.topPos - 44, 0, 0, 16, 16, 16, 16);
		if (ReturnLockBarrageProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 43, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		if (ReturnIconUppercutProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/ability_uppercut.png"), this.leftPos - 16, this.topPos - 44, 0, 0, 16, 16, 16, 16);
		if (ReturnLockUppercutProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 13, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		if (ReturnIconSlamProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/ability_slam.png"), this.leftPos + 13, this.topPos - 44, 0, 0, 16, 16, 16, 16);
		if (ReturnLockSlamProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos + 16, this.topPos - 43, 0, 0, 10, 14, 10, 14);
		if (ReturnIconLeapProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/ability_leap.png"), this.leftPos - 75, this.topPos - 20, 0, 0, 16, 16, 16, 16);
		if (ReturnLockLeapProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 72, this.topPos - 19, 0, 0, 10, 14, 10, 14);
		// Every slot shows one 16-pixel frame of abilities.png, a 384x16 strip holding 24 frames.
		// The procedure result is cast to int first (the cast binds before the multiply) and then
		// scaled by 16 into a u offset, clamped to 0..368, the start of the last frame. So 3.9
		// becomes 3 and u = 48, -2 gives 0, and 30 gives 368.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 43,
				Mth.clamp((int) ReturnSlot1Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 22,
				Mth.clamp((int) ReturnSlot2Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos - 1,
				Mth.clamp((int) ReturnSlot3Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos + 20,
				Mth.clamp((int) ReturnSlot4Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 42, this.topPos + 41,
				Mth.clamp((int) ReturnSlot5Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Second slot column at x + 63, using the same frame lookup. Its y positions sit 11 pixels
		// above the first column's, with the same 21-pixel steps.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos - 32,
				Mth.clamp((int) ReturnSlot6Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos - 11,
				Mth.clamp((int) ReturnSlot7Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 10,
				Mth.clamp((int) ReturnSlot8Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 31,
				Mth.clamp((int) ReturnSlot9Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 63, this.topPos + 52,
				Mth.clamp((int) ReturnSlot10Procedure.execute(entity) * 16, 0, 368), 0, 16, 16, 384, 16);
		// Turns blending off again so that later drawing starts without it.
		RenderSystem.disableBlend();
	}

	/**
	 * Key code 256 is the GLFW escape key. It is handled here by closing through the player, which
	 * also closes the container. The key is reported as consumed so the parent does not process it
	 * again; every other key goes to the parent handler.
	 */
	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	/**
	 * Label coordinates are relative to leftPos and topPos, the screen centre, because the parent
	 * translates the pose before calling this. The procedure is called twice per frame, once per
	 * draw.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// A copy in a different colour is drawn one pixel right and down first, and the opaque
		// white copy is drawn over it. The two together give a hand-made drop shadow, so the
		// built-in shadow flag is false.
		guiGraphics.drawString(font, ReturnPlayerSkillsProcedure.execute(), -77, -68, -11252677, false);
		guiGraphics.drawString(font, ReturnPlayerSkillsProcedure.execute(), -78, -69, -1, false);
	}

	/**
	 * super.init() must run first because it sets leftPos and topPos, and every button position
	 * below is computed from them. Buttons get fixed positions here, so init rebuilding them on a
	 * resize keeps them centred.
	 */
	@Override
	public void init() {
		super.init();
		// The first top tab, index 0, is a 25x25 button at leftPos - 63. That puts it inside the
		// 26x32 tab texture renderBg draws at leftPos - 64, topPos - 109. It matches the
		// stand-menu hover box.
		this.imagebutton_tab_top = new ImageButton(this.leftPos - 63, this.topPos - 108, 25, 25,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank25x.png"), ResourceLocation.parse("jojowor:textures/screens/blank25x.png")),
				button -> {
					// These locals hide the fields with the same values, so the message and the
					// local handler both receive the menu's stored position rather than any widget
					// coordinates.
					int x = this.x;
					int y = this.y;
					// Sends the button index and position to the server, then runs the same
					// handler on the client with the local player. The server-side effect and any
					// immediate client-side response both come from one index.
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(0, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}) {
			// Replaces the default sprite drawing with a single blit of the whole texture scaled
			// to the button's size. Both sprite locations are the same image, so the button looks
			// the same whether hovered, focused or not.
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top);
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 38, this.topPos - 108, 25, 25,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank25x.png"), ResourceLocation.parse("jojowor:textures/screens/blank25x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(1, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		// Index 2 draws its own 26x32 tab texture at leftPos - 14, topPos - 109, the top-row
		// quest-menu slot. It is not painted in renderBg, so it is visible only through this
		// button.
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(2, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		// Index 3 covers the first bottom tab at leftPos - 89, topPos + 80, the player-stats
		// position. renderBg draws an edge texture and a selected texture close by, so this
		// button's own tab image is painted over them by the widget pass.
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 89, this.topPos + 80, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(3, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		this.imagebutton_tab_bottom2 = new ImageButton(this.leftPos - 38, this.topPos + 83, 25, 25,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank25x.png"), ResourceLocation.parse("jojowor:textures/screens/blank25x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(4, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom2);
		// Skill box indices follow declaration order, not screen order. 5 is heavy attack (-78,
		// -47), 6 leap (-78, -23), 7 uppercut (-19, -47), 8 slam (+10, -47) and 9 barrage (-49,
		// -47). Anything reading the index must use this mapping.
		this.imagebutton_activeskill_blank = new ImageButton(this.leftPos - 78, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(5, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_activeskill_blank);
		// Index 6 covers the second-row box at leftPos - 78, topPos - 23, where the leap icon and
		// its tooltip sit.
		this.imagebutton_activeskill_blank1 = new ImageButton(this.leftPos - 78, this.topPos - 23, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(6, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_activeskill_blank1);
		// Index 7 is the third box in the top row, uppercut, even though the second box (barrage)
		// is declared later with index 9.
		this.imagebutton_activeskill_blank2 = new ImageButton(this.leftPos - 19, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(7, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_activeskill_blank2);
		// Index 8 covers the fourth top-row box at leftPos + 10, where the slam icon is drawn.
		this.imagebutton_activeskill_blank3 = new ImageButton(this.leftPos + 10, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(8, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_activeskill_blank3);
		// Index 9 is the barrage box, second in the top row at leftPos - 49. It was declared last
		// among the skill boxes, so its index is out of screen order.
		this.imagebutton_activeskill_blank4 = new ImageButton(this.leftPos - 49, this.topPos - 47, 22, 22,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank22x.png"), ResourceLocation.parse("jojowor:textures/screens/blank22x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(9, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_activeskill_blank4);
		// Indices 10 to 14 are the first slot column, top to bottom, at leftPos + 42 with y from
		// -43 in 21-pixel steps. Each 16x16 button lies exactly over the atlas frame drawn for
		// slots 1 to 5.
		this.imagebutton_blank16x = new ImageButton(this.leftPos + 42, this.topPos - 43, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(10, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x);
		this.imagebutton_blank16x1 = new ImageButton(this.leftPos + 42, this.topPos - 22, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(11, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x1);
		this.imagebutton_blank16x2 = new ImageButton(this.leftPos + 42, this.topPos - 1, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(12, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x2);
		this.imagebutton_blank16x3 = new ImageButton(this.leftPos + 42, this.topPos + 20, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(13, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x3);
		this.imagebutton_blank16x4 = new ImageButton(this.leftPos + 42, this.topPos + 41, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(14, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 14, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x4);
		// Indices 15 to 19 are the second slot column at leftPos + 63, starting at y - 32. Each
		// lines up with the atlas frame for slots 6 to 10.
		this.imagebutton_blank16x5 = new ImageButton(this.leftPos + 63, this.topPos - 32, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(15, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 15, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x5);
		this.imagebutton_blank16x6 = new ImageButton(this.leftPos + 63, this.topPos - 11, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(16, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 16, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x6);
		this.imagebutton_blank16x7 = new ImageButton(this.leftPos + 63, this.topPos + 10, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(17, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 17, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x7);
		this.imagebutton_blank16x8 = new ImageButton(this.leftPos + 63, this.topPos + 31, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(18, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 18, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x8);
		this.imagebutton_blank16x9 = new ImageButton(this.leftPos + 63, this.topPos + 52, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank16x.png"), ResourceLocation.parse("jojowor:textures/screens/blank16x.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(19, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 19, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank16x9);
		// Index 20 is the 16x16 settings button. It is the only button drawn from the settings
		// texture, and its hover box in render surrounds it by one pixel.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(20, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 20, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
		// Index 21 is the fourth bottom tab at leftPos - 14, topPos + 80. It is declared last, so
		// its index follows the settings button even though it sits in the bottom tab row.
		this.imagebutton_tab_bottom1 = new ImageButton(this.leftPos - 14, this.topPos + 80, 26, 32,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")),
				button -> {
					int x = this.x;
					int y = this.y;
					PacketDistributor.sendToServer(new MainScreenPlayerSkillsButtonMessage(21, x, y, z));
					MainScreenPlayerSkillsButtonMessage.handleButtonAction(entity, 21, x, y, z);
				}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom1);
	}
}

/*
 * Emotes page screen of the main menu. Every value shown comes from procedures queried with the
 * stored player each frame. Every click sends MainScreenPlayerEmotesButtonMessage to the server
 * and runs the same id through handleButtonAction on the client. Ids are 0–2 for top tabs, 3–5 for
 * bottom tabs, 6 for settings, 7–8 for the page arrows, 9–13 for the emote cells and 14–21 for the
 * wheel slots. A zero image size centres leftPos/topPos, so positions are offsets from the screen
 * centre. renderBg paints the frame, selected tabs, locks and emote state icons beneath the
 * widgets; render puts tooltips above them.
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
import net.talvito.jojowor.network.MainScreenPlayerEmotesButtonMessage;
import net.talvito.jojowor.procedures.ReturnEmoteSlot1NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot2NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot3NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot4NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot5NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot6NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot7NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot8NameProcedure;
import net.talvito.jojowor.procedures.ReturnHasEmote1Procedure;
import net.talvito.jojowor.procedures.ReturnHasEmote2Procedure;
import net.talvito.jojowor.procedures.ReturnHasEmote3Procedure;
import net.talvito.jojowor.procedures.ReturnHasEmote4Procedure;
import net.talvito.jojowor.procedures.ReturnHasEmote5Procedure;
import net.talvito.jojowor.procedures.ReturnNameEmote1Procedure;
import net.talvito.jojowor.procedures.ReturnNameEmote2Procedure;
import net.talvito.jojowor.procedures.ReturnNameEmote3Procedure;
import net.talvito.jojowor.procedures.ReturnNameEmote4Procedure;
import net.talvito.jojowor.procedures.ReturnNameEmote5Procedure;
import net.talvito.jojowor.procedures.ReturnNoStandProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerEmotesProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoGuildProcedure;
import net.talvito.jojowor.procedures.ReturnPlayerNoSpecProcedure;
import net.talvito.jojowor.procedures.ReturnSelectedEmoteProcedure;
import net.talvito.jojowor.procedures.ReturnSpriteEmote1Procedure;
import net.talvito.jojowor.procedures.ReturnSpriteEmote2Procedure;
import net.talvito.jojowor.procedures.ReturnSpriteEmote3Procedure;
import net.talvito.jojowor.procedures.ReturnSpriteEmote4Procedure;
import net.talvito.jojowor.procedures.ReturnSpriteEmote5Procedure;
import net.talvito.jojowor.world.inventory.MainScreenPlayerEmotesMenu;

/**
 * Emotes page of the main menu: five emote cells of the current page (locked ones greyed by
 * ReturnSpriteEmote<n>), the page arrows, and the eight emote wheel slots. A click on an unlocked
 * emote picks it; a click on a wheel slot then puts it there.
 */
public class MainScreenPlayerEmotesScreen extends AbstractContainerScreen<MainScreenPlayerEmotesMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Position copied from the menu; every button sends it unchanged with its id.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Top tab buttons for the second to fourth positions. The first position is this page's own
	 * tab, drawn only as an image in renderBg.
	 */
	ImageButton imagebutton_tab_top1;
	ImageButton imagebutton_tab_top2;
	ImageButton imagebutton_tab_top3;
	/**
	 * Bottom tab buttons for the first three positions. The fourth position shows this page's
	 * selected tab image instead of a button.
	 */
	ImageButton imagebutton_tab_bottom;
	ImageButton imagebutton_tab_bottom1;
	ImageButton imagebutton_tab_bottom2;
	ImageButton imagebutton_settings;
	/**
	 * Page arrows, ids 7 (left) and 8 (right); which page the cells show is decided by the
	 * procedures, not by this screen.
	 */
	ImageButton imagebutton_arrow_left;
	ImageButton imagebutton_arrow_right;
	/**
	 * Emote cells from top to bottom, ids 9–13. Each one reacts and draws only while its matching
	 * ReturnHasEmote procedure returns true.
	 */
	ImageButton imagebutton_emote;
	ImageButton imagebutton_emote1;
	ImageButton imagebutton_emote2;
	ImageButton imagebutton_emote3;
	ImageButton imagebutton_emote4;
	/**
	 * Wheel slots in a two-column grid read left then right, row by row, ids 14–21. They line up
	 * with wheel slot tooltips 1–8 and with the ReturnEmoteSlot name labels.
	 */
	ImageButton imagebutton_wheel_slot;
	ImageButton imagebutton_wheel_slot1;
	ImageButton imagebutton_wheel_slot2;
	ImageButton imagebutton_wheel_slot3;
	ImageButton imagebutton_wheel_slot4;
	ImageButton imagebutton_wheel_slot5;
	ImageButton imagebutton_wheel_slot6;
	ImageButton imagebutton_wheel_slot7;

	public MainScreenPlayerEmotesScreen(MainScreenPlayerEmotesMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Zero size puts leftPos/topPos at half the window size. In a 480×270 window that is (240,
		// 135), so the frame drawn at offset -214 starts at x 26.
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
		// Singleplayer pauses while this page is open.
		return true;
	}

	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/main_screen_player_emotes.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Top tab box for the button at (-64, -109). Exclusive bounds -65 and -38 give x -64..-39,
		// and -110 and -77 give y -109..-78, the exact 26×32 button.
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_stand_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_guild_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 15 && mouseX < leftPos + 12 && mouseY > topPos - 110 && mouseY < topPos - 77) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_quest_menu"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Bottom row boxes use y 80..111, matching the 32-tall buttons at topPos+80.
		if (mouseX > leftPos - 90 && mouseX < leftPos - 63 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_player_stats"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 65 && mouseX < leftPos - 38 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_player_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 40 && mouseX < leftPos - 13 && mouseY > topPos + 79 && mouseY < topPos + 112) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_spec_skills"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Settings box covers x 68..83 and y -101..-86, the 16×16 button at (68, -101).
		if (mouseX > leftPos + 67 && mouseX < leftPos + 84 && mouseY > topPos - 102 && mouseY < topPos - 85) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_settings"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Arrow boxes cover x -80..-69 and -22..-11 at y 52..63, the two 12×12 arrow buttons.
		if (mouseX > leftPos - 81 && mouseX < leftPos - 68 && mouseY > topPos + 51 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_page_left"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 23 && mouseX < leftPos - 10 && mouseY > topPos + 51 && mouseY < topPos + 64) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_page_right"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Cell box covers x -80..-11 and y -50..-35, the 70×16 cell at (-80, -50). It is checked
		// even when the cell is empty, so the tooltip depends only on what ReturnNameEmote1
		// returns.
		if (mouseX > leftPos - 81 && mouseX < leftPos - 10 && mouseY > topPos - 51 && mouseY < topPos - 34) {
			String hoverText = ReturnNameEmote1Procedure.execute(entity);
			// A multi-line name becomes one tooltip line per newline.
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// Marked as shown even for a null name, which keeps the vanilla tooltip away while
			// over any cell.
			customTooltipShown = true;
		}
		// Rows repeat every 20 px: cells 2–5 use the same x range with y shifted by 20 each time.
		if (mouseX > leftPos - 81 && mouseX < leftPos - 10 && mouseY > topPos - 31 && mouseY < topPos - 14) {
			String hoverText = ReturnNameEmote2Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 81 && mouseX < leftPos - 10 && mouseY > topPos - 11 && mouseY < topPos + 6) {
			String hoverText = ReturnNameEmote3Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 81 && mouseX < leftPos - 10 && mouseY > topPos + 9 && mouseY < topPos + 26) {
			String hoverText = ReturnNameEmote4Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 81 && mouseX < leftPos - 10 && mouseY > topPos + 29 && mouseY < topPos + 46) {
			String hoverText = ReturnNameEmote5Procedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Wheel slot box covers x 10..45 and y -50..-35, the 36×16 slot at (10, -50). The right
		// column uses x 50..85 and rows step by 20 px as for the cells.
		if (mouseX > leftPos + 9 && mouseX < leftPos + 46 && mouseY > topPos - 51 && mouseY < topPos - 34) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_1"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 49 && mouseX < leftPos + 86 && mouseY > topPos - 51 && mouseY < topPos - 34) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_2"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 9 && mouseX < leftPos + 46 && mouseY > topPos - 31 && mouseY < topPos - 14) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_3"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 49 && mouseX < leftPos + 86 && mouseY > topPos - 31 && mouseY < topPos - 14) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_4"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 9 && mouseX < leftPos + 46 && mouseY > topPos - 11 && mouseY < topPos + 6) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_5"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 49 && mouseX < leftPos + 86 && mouseY > topPos - 11 && mouseY < topPos + 6) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_6"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 9 && mouseX < leftPos + 46 && mouseY > topPos + 9 && mouseY < topPos + 26) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_7"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 49 && mouseX < leftPos + 86 && mouseY > topPos + 9 && mouseY < topPos + 26) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.main_screen_player_emotes.tooltip_wheel_slot_8"), mouseX, mouseY);
			customTooltipShown = true;
		}
		// Vanilla tooltip only when the mouse is in none of the boxes above.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// With zero image size this blit covers no area.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 427×240 frame sits at (-214, -120), centred on leftPos/topPos to within a pixel.
		// Being drawn first, everything later in renderBg lands over it.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/maingui.png"), this.leftPos - 214, this.topPos - 120, 0, 0, 427, 240, 427, 240);
		// This page's top tab sits in the first position, 2 px higher than the button row at -109.
		// It is only an image and takes no clicks.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_top_selected_1.png"), this.leftPos - 89, this.topPos - 111, 0, 0, 26, 32, 26, 32);
		// This page's bottom tab fills the fourth bottom position, 1 px above the button row at
		// +80, also without a button.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/tab_bottom_selected_4.png"), this.leftPos - 14, this.topPos + 79, 0, 0, 26, 32, 26, 32);
		// Lock icons are centred on their tabs: x -56 lies inside the second top tab (-64..-39)
		// and -31 inside the third (-39..-14). They are only drawn; the buttons underneath stay
		// active.
		if (ReturnNoStandProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 56, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		if (ReturnPlayerNoGuildProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos - 101, 0, 0, 10, 14, 10, 14);
		// Lock over the third bottom tab, the one whose tooltip is the spec skills entry.
		if (ReturnPlayerNoSpecProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/locked.png"), this.leftPos - 31, this.topPos + 88, 0, 0, 10, 14, 10, 14);
		// emote_state.png is 48×16, three 16-px frames side by side. The sprite value is truncated
		// to int, then times 16, then clamped to 0..32 to pick a frame: 1.7 becomes 1 and u 16, 5
		// gives 80 and clamps to the last frame at 32, a negative value gives frame 0. The icon at
		// x -10 sits just past the cell's right edge at -11.
		if (ReturnHasEmote1Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_state.png"), this.leftPos - 10, this.topPos - 50, Mth.clamp((int) ReturnSpriteEmote1Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		// Icons for cells 2–5 follow the same rule, each 20 px lower to stay beside its cell.
		if (ReturnHasEmote2Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_state.png"), this.leftPos - 10, this.topPos - 30, Mth.clamp((int) ReturnSpriteEmote2Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasEmote3Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_state.png"), this.leftPos - 10, this.topPos - 10, Mth.clamp((int) ReturnSpriteEmote3Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasEmote4Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_state.png"), this.leftPos - 10, this.topPos + 10, Mth.clamp((int) ReturnSpriteEmote4Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		if (ReturnHasEmote5Procedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_state.png"), this.leftPos - 10, this.topPos + 30, Mth.clamp((int) ReturnSpriteEmote5Procedure.execute(entity) * 16, 0, 32), 0, 16, 16, 48, 16);
		// Blending was on for all the blits above so transparent parts of the textures show what
		// lies beneath.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Page title drawn twice: first in a second colour one pixel down and right, then in white
		// on top, giving a hand-made shadow.
		guiGraphics.drawString(this.font, ReturnPlayerEmotesProcedure.execute(entity), -77, -68, -11252677, false);
		guiGraphics.drawString(this.font, ReturnPlayerEmotesProcedure.execute(entity), -78, -69, -1, false);
		// Cell names sit 4 px inside each 70×16 cell, at x -76 and 4 px below the cell top. They
		// appear even when the cell is empty, using whatever ReturnNameEmote returns.
		guiGraphics.drawString(this.font, ReturnNameEmote1Procedure.execute(entity), -76, -46, -1, false);
		guiGraphics.drawString(this.font, ReturnNameEmote2Procedure.execute(entity), -76, -26, -1, false);
		guiGraphics.drawString(this.font, ReturnNameEmote3Procedure.execute(entity), -76, -6, -1, false);
		guiGraphics.drawString(this.font, ReturnNameEmote4Procedure.execute(entity), -76, 14, -1, false);
		guiGraphics.drawString(this.font, ReturnNameEmote5Procedure.execute(entity), -76, 34, -1, false);
		// The label and the selected emote share row 70, with the selection starting at x -20 to
		// the label's right.
		guiGraphics.drawString(this.font, Component.translatable("gui.jojowor.main_screen_player_emotes.label_selected"), -80, 70, -1, false);
		guiGraphics.drawString(this.font, ReturnSelectedEmoteProcedure.execute(entity), -20, 70, -1, false);
		// Wheel slot names sit 2 px inside each slot, at x 12 for the left column and 52 for the
		// right. Rows step by 20 px to follow the slot buttons.
		guiGraphics.drawString(this.font, ReturnEmoteSlot1NameProcedure.execute(entity), 12, -46, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot2NameProcedure.execute(entity), 52, -46, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot3NameProcedure.execute(entity), 12, -26, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot4NameProcedure.execute(entity), 52, -26, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot5NameProcedure.execute(entity), 12, -6, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot6NameProcedure.execute(entity), 52, -6, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot7NameProcedure.execute(entity), 12, 14, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot8NameProcedure.execute(entity), 52, 14, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos first; all button positions below depend on them.
		super.init();
		// Both textures are the same, so a tab does not change look on hover; only its tooltip
		// shows it.
		this.imagebutton_tab_top1 = new ImageButton(this.leftPos - 64, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			// Locals shadow the x and y fields with the same values; z is read from the field
			// directly.
			int x = this.x;
			int y = this.y;
			// The id goes to the server, and the same action runs on the client at once through
			// handleButtonAction.
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(0, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top1);
		this.imagebutton_tab_top2 = new ImageButton(this.leftPos - 39, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(1, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top2);
		this.imagebutton_tab_top3 = new ImageButton(this.leftPos - 14, this.topPos - 109, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_top.png"), ResourceLocation.parse("jojowor:textures/screens/tab_top.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(2, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_top3);
		// Bottom tabs sit at topPos+80 and send ids 3–5 from left to right.
		this.imagebutton_tab_bottom = new ImageButton(this.leftPos - 89, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(3, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom);
		this.imagebutton_tab_bottom1 = new ImageButton(this.leftPos - 64, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(4, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom1);
		this.imagebutton_tab_bottom2 = new ImageButton(this.leftPos - 39, this.topPos + 80, 26, 32, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png"), ResourceLocation.parse("jojowor:textures/screens/tab_bottom.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(5, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_tab_bottom2);
		// Settings sends id 6 from (68, -101), to the right of the top tabs.
		this.imagebutton_settings = new ImageButton(this.leftPos + 68, this.topPos - 101, 16, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/settings.png"), ResourceLocation.parse("jojowor:textures/screens/settings.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(6, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_settings);
		// Arrows use a second texture while hovered or focused; left sends 7, right sends 8.
		this.imagebutton_arrow_left = new ImageButton(this.leftPos - 80, this.topPos + 52, 12, 12, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_left.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_left_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(7, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_arrow_left);
		this.imagebutton_arrow_right = new ImageButton(this.leftPos - 22, this.topPos + 52, 12, 12, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/arrow_right.png"), ResourceLocation.parse("jojowor:textures/screens/arrow_right_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(8, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_arrow_right);
		// The click is ignored while cell 1 is empty. Nothing is sent and nothing runs locally, so
		// id 9 only ever goes out for an emote the player has.
		this.imagebutton_emote = new ImageButton(this.leftPos - 80, this.topPos - 50, 70, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasEmote1Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(9, x, y, z));
				MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 9, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// An empty cell draws no frame; only its tooltip box and name label remain.
				if (ReturnHasEmote1Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_emote);
		// Cells 2–5 repeat the same guard with their own ReturnHasEmote procedure, 20 px apart,
		// sending ids 10–13.
		this.imagebutton_emote1 = new ImageButton(this.leftPos - 80, this.topPos - 30, 70, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasEmote2Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(10, x, y, z));
				MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 10, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasEmote2Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_emote1);
		this.imagebutton_emote2 = new ImageButton(this.leftPos - 80, this.topPos - 10, 70, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasEmote3Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(11, x, y, z));
				MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 11, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasEmote3Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_emote2);
		this.imagebutton_emote3 = new ImageButton(this.leftPos - 80, this.topPos + 10, 70, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasEmote4Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(12, x, y, z));
				MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasEmote4Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_emote3);
		this.imagebutton_emote4 = new ImageButton(this.leftPos - 80, this.topPos + 30, 70, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			if (ReturnHasEmote5Procedure.execute(entity)) {
				PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(13, x, y, z));
				MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 13, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (ReturnHasEmote5Procedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_emote4);
		// Wheel slots have no guard and always send their id, whether or not an emote is selected.
		// Slots 14–21 are placed left then right in rows 20 px apart.
		this.imagebutton_wheel_slot = new ImageButton(this.leftPos + 10, this.topPos - 50, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(14, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws whichever texture matches the slot's state, stretched over the whole 36×16
				// button as one image.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot);
		this.imagebutton_wheel_slot1 = new ImageButton(this.leftPos + 50, this.topPos - 50, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(15, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot1);
		this.imagebutton_wheel_slot2 = new ImageButton(this.leftPos + 10, this.topPos - 30, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(16, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 16, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot2);
		this.imagebutton_wheel_slot3 = new ImageButton(this.leftPos + 50, this.topPos - 30, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(17, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 17, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot3);
		this.imagebutton_wheel_slot4 = new ImageButton(this.leftPos + 10, this.topPos - 10, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(18, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 18, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot4);
		this.imagebutton_wheel_slot5 = new ImageButton(this.leftPos + 50, this.topPos - 10, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(19, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 19, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot5);
		this.imagebutton_wheel_slot6 = new ImageButton(this.leftPos + 10, this.topPos + 10, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(20, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 20, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot6);
		this.imagebutton_wheel_slot7 = new ImageButton(this.leftPos + 50, this.topPos + 10, 36, 16, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/emote_slot.png"), ResourceLocation.parse("jojowor:textures/screens/emote_slot_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new MainScreenPlayerEmotesButtonMessage(21, x, y, z));
			MainScreenPlayerEmotesButtonMessage.handleButtonAction(entity, 21, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_wheel_slot7);
	}
}

/*
 * Shows a pausing wheel of five ability slots plus a smaller button below them, all placed by
 * pixel offsets from leftPos and topPos. renderBg draws each slot's frame and an icon chosen from
 * a strip texture by the matching ReturnAbility procedure. render adds hand-placed tooltips over
 * the same rectangles, and init creates the six clickable buttons. Each click sends an
 * AbilityWheelButtonMessage with the button index 0 to 5 and the menu's x, y, z to the server,
 * then runs the same handleButtonAction on the client.
 */
package net.talvito.jojowor.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.AbilityWheelButtonMessage;
import net.talvito.jojowor.procedures.ReturnAbility1Procedure;
import net.talvito.jojowor.procedures.ReturnAbility2Procedure;
import net.talvito.jojowor.procedures.ReturnAbility3Procedure;
import net.talvito.jojowor.procedures.ReturnAbility4Procedure;
import net.talvito.jojowor.procedures.ReturnAbility5Procedure;
import net.talvito.jojowor.world.inventory.AbilityWheelMenu;

public class AbilityWheelScreen extends AbstractContainerScreen<AbilityWheelMenu> implements JojoworModScreens.ScreenAccessor {
	/**
	 * World, position and player are copied from the menu once, at construction. The position is
	 * echoed back in every button message, and the player feeds the icon lookups.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState runs; it is false again before that method returns.
	 */
	private boolean menuStateUpdateActive = false;

	/**
	 * Five 24x24 slot buttons, indices 0 to 4 from left to right, and one 32x16 button with index
	 * 5.
	 */
	ImageButton imagebutton_blank24x;
	ImageButton imagebutton_blank24x1;
	ImageButton imagebutton_blank24x2;
	ImageButton imagebutton_blank24x3;
	ImageButton imagebutton_blank24x4;
	ImageButton imagebutton_button_small;

	public AbilityWheelScreen(AbilityWheelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// A 1x1 image makes AbstractContainerScreen centre that single pixel, so leftPos and
		// topPos sit at about the middle of the screen and every offset below is measured from
		// there; for example, on a screen 427 wide, leftPos is (427-1)/2 = 213.
		this.imageWidth = 1;
		this.imageHeight = 1;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;

		menuStateUpdateActive = false;
	}

	/**
	 * Pauses the game in singleplayer while the wheel is open.
	 */
	public boolean isPauseScreen() {
		return true;
	}

	/**
	 * Drawn at the 1x1 image size, so it covers only the anchor pixel.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/ability_wheel.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);

        boolean customTooltipShown = false;
		// Hit box for the index-5 button, with open bounds from leftPos-14 to leftPos+16 in x and
		// from topPos+16 to topPos+25 in y, a little smaller than the 32x16 button placed at (-15,
		// 13).
		if (mouseX > leftPos - 14 && mouseX < leftPos + 16 && mouseY > topPos + 16 && mouseY < topPos + 25) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_change_bar"), mouseX, mouseY);
            customTooltipShown = true;
		}

		// Slot boxes are 24 wide with 3-pixel gaps, starting 27 apart at -65, -38, -11, 16 and 43,
		// and cover the 24x24 buttons except for the pixels the open bounds exclude.
		if (mouseX > leftPos - 65 && mouseX < leftPos - 41 && mouseY > topPos - 12 && mouseY < topPos + 12) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_ability_1"), mouseX, mouseY);
            customTooltipShown = true;
		}

		if (mouseX > leftPos - 38 && mouseX < leftPos - 14 && mouseY > topPos - 12 && mouseY < topPos + 12) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_ability_2"), mouseX, mouseY);
            customTooltipShown = true;
		}

		if (mouseX > leftPos - 11 && mouseX < leftPos + 13 && mouseY > topPos - 12 && mouseY < topPos + 12) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_ability_3"), mouseX, mouseY);
            customTooltipShown = true;
		}

		if (mouseX > leftPos + 16 && mouseX < leftPos + 40 && mouseY > topPos - 12 && mouseY < topPos + 12) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_ability_4"), mouseX, mouseY);
            customTooltipShown = true;
		}

		if (mouseX > leftPos + 43 && mouseX < leftPos + 67 && mouseY > topPos - 12 && mouseY < topPos + 12) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.jojowor.ability_wheel.tooltip_ability_5"), mouseX, mouseY);
            customTooltipShown = true;
		}

        // No two boxes overlap, so at most one custom tooltip is drawn, and the normal container
        // tooltip appears only when none of them matched.
        if (!customTooltipShown) {
            this.renderTooltip(guiGraphics, mouseX, mouseY);
        }
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Resets the tint and enables blending so that transparent parts of the slot textures show
		// what is behind them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Each 22x22 frame sits one pixel inside its 24x24 button, for example at leftPos-64
		// inside the button at leftPos-65.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 64, this.topPos - 11, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 37, this.topPos - 11, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos - 10, this.topPos - 11, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 17, this.topPos - 11, 0, 0, 22, 22, 22, 22);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/activeskill_blank.png"), this.leftPos + 44, this.topPos - 11, 0, 0, 22, 22, 22, 22);
		// The icon strip is 384x16, so it holds 24 icons of 16 px. The procedure result is cast to
		// int before the multiply, and the u offset is clamped to 0..368, the start of the last
		// icon. Example: index 3 gives u 48, index 30 gives 480 and clamps to 368, and a negative
		// index gives 0. Each 16x16 icon sits 4 pixels inside its button.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 61, this.topPos - 8, Mth.clamp((int) ReturnAbility1Procedure.execute(entity) * 16, 0, 368), (float) 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 34, this.topPos - 8, Mth.clamp((int) ReturnAbility2Procedure.execute(entity) * 16, 0, 368), (float) 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos - 7, this.topPos - 8, Mth.clamp((int) ReturnAbility3Procedure.execute(entity) * 16, 0, 368), (float) 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 20, this.topPos - 8, Mth.clamp((int) ReturnAbility4Procedure.execute(entity) * 16, 0, 368), (float) 0, 16, 16, 384, 16);
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/abilities.png"), this.leftPos + 47, this.topPos - 8, Mth.clamp((int) ReturnAbility5Procedure.execute(entity) * 16, 0, 368), (float) 0, 16, 16, 384, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is the GLFW Escape key; it closes the menu through the local player and
		// returns true, so the default key handling never sees it.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void init() {
		super.init();
		// Each slot button uses whole images as textures: blank24x when idle, and wheel_selected
		// when hovered or focused.
		imagebutton_blank24x = new ImageButton(this.leftPos + -65, this.topPos + -12, 24, 24,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			// These locals shadow the fields with the same values, while z is read from the field
			// directly.
			int x = this.x;
			int y = this.y;
			// The index and position go to the server first, and then the same action runs locally
			// with identical arguments, so both sides use index 0 for this slot.
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(0, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 0, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws the chosen image stretched over the whole widget. The widget size is
				// passed as the texture size, so the full file is mapped rather than a region of a
				// sprite atlas.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_blank24x);
		imagebutton_blank24x1 = new ImageButton(this.leftPos + -38, this.topPos + -12, 24, 24,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(1, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 1, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_blank24x1);
		imagebutton_blank24x2 = new ImageButton(this.leftPos + -11, this.topPos + -12, 24, 24,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(2, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 2, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_blank24x2);
		imagebutton_blank24x3 = new ImageButton(this.leftPos + 16, this.topPos + -12, 24, 24,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(3, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 3, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_blank24x3);
		imagebutton_blank24x4 = new ImageButton(this.leftPos + 43, this.topPos + -12, 24, 24,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(4, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 4, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_blank24x4);
		// Both sprites are the same image, so this button does not change its look when hovered;
		// index 5 is the button under the change-bar tooltip.
		imagebutton_button_small = new ImageButton(this.leftPos + -15, this.topPos + 13, 32, 16,
				new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/button_small.png"), ResourceLocation.parse("jojowor:textures/screens/button_small.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new AbilityWheelButtonMessage(5, x, y, z), new CustomPacketPayload[0]);
			AbilityWheelButtonMessage.handleButtonAction(entity, 5, x, y, z);

		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), (float) 0, (float) 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(imagebutton_button_small);

	}
}

/*
 * Client screen over an EmoteWheelMenu that copies the menu's world, position and player once and
 * queries the eight slot names from that player every frame. An image size of 1 puts leftPos and
 * topPos at the screen centre, and the ring of buttons, their hover boxes and their labels sit at
 * fixed offsets from that point. init builds the buttons; renderBg draws the wheel texture beneath
 * them; renderLabels writes each slot name under its button; render adds the hover tooltips on
 * top. A click sends EmoteWheelButtonMessage with the slot index 0–7 to the server and runs the
 * same handler on the client at once.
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
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.init.JojoworModScreens;
import net.talvito.jojowor.network.EmoteWheelButtonMessage;
import net.talvito.jojowor.procedures.ReturnEmoteSlot1NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot2NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot3NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot4NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot5NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot6NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot7NameProcedure;
import net.talvito.jojowor.procedures.ReturnEmoteSlot8NameProcedure;
import net.talvito.jojowor.world.inventory.EmoteWheelMenu;

/**
 * Emote wheel: eight buttons around the centre, one per wheel slot (Emote1 to Emote8); a click
 * starts that emote. The slot names are drawn beside the buttons.
 */
public class EmoteWheelScreen extends AbstractContainerScreen<EmoteWheelMenu> implements JojoworModScreens.ScreenAccessor {
	private final Level world;
	/**
	 * Block position taken from the menu; each button passes it unchanged in its message and local
	 * call.
	 */
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	/**
	 * Ring buttons go clockwise from the top: index 0 top, 2 right, 4 bottom, 6 left, odd indices
	 * on the diagonals. Each 24×24 button is centred about 50 px from the wheel centre; button 0
	 * spans x -12..11 and y -62..-39.
	 */
	ImageButton imagebutton_blank24x;
	ImageButton imagebutton_blank24x1;
	ImageButton imagebutton_blank24x2;
	ImageButton imagebutton_blank24x3;
	ImageButton imagebutton_blank24x4;
	ImageButton imagebutton_blank24x5;
	ImageButton imagebutton_blank24x6;
	ImageButton imagebutton_blank24x7;

	public EmoteWheelScreen(EmoteWheelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// AbstractContainerScreen sets leftPos to (width - imageWidth) / 2. With 1 here, a
		// 481-wide window gives leftPos 240, so offsets such as -75 are measured from the centre.
		this.imageWidth = 1;
		this.imageHeight = 1;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		// Returning true lets a singleplayer game pause while the wheel is open.
		return true;
	}

	/**
	 * Used only by the 1×1 blit in renderBg; the visible wheel is drawn again from the same path
	 * at full size.
	 */
	private static final ResourceLocation texture = ResourceLocation.parse("jojowor:textures/screens/emote_wheel.png");

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The super call draws background, widgets and labels first, so the tooltips drawn below
		// appear on top of them.
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// The strict comparisons cover exactly button 0's pixels. mouseX runs from leftPos-12 to
		// leftPos+11 and mouseY from topPos-62 to topPos-39, matching the 24×24 button at (-12,
		// -62).
		if (mouseX > leftPos - 13 && mouseX < leftPos + 12 && mouseY > topPos - 63 && mouseY < topPos - 38) {
			String hoverText = ReturnEmoteSlot1NameProcedure.execute(entity);
			// Each newline in the slot name starts a new tooltip line.
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			// Set even when the name is null, so hovering a slot with no name shows no tooltip at
			// all, not even the vanilla one.
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 22 && mouseX < leftPos + 47 && mouseY > topPos - 48 && mouseY < topPos - 23) {
			String hoverText = ReturnEmoteSlot2NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 37 && mouseX < leftPos + 62 && mouseY > topPos - 13 && mouseY < topPos + 12) {
			String hoverText = ReturnEmoteSlot3NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 22 && mouseX < leftPos + 47 && mouseY > topPos + 22 && mouseY < topPos + 47) {
			String hoverText = ReturnEmoteSlot4NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 13 && mouseX < leftPos + 12 && mouseY > topPos + 37 && mouseY < topPos + 62) {
			String hoverText = ReturnEmoteSlot5NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 48 && mouseX < leftPos - 23 && mouseY > topPos + 22 && mouseY < topPos + 47) {
			String hoverText = ReturnEmoteSlot6NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 63 && mouseX < leftPos - 38 && mouseY > topPos - 13 && mouseY < topPos + 12) {
			String hoverText = ReturnEmoteSlot7NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos - 48 && mouseX < leftPos - 23 && mouseY > topPos - 48 && mouseY < topPos - 23) {
			String hoverText = ReturnEmoteSlot8NameProcedure.execute(entity);
			if (hoverText != null)
				guiGraphics.renderComponentTooltip(font, Arrays.stream(hoverText.split("\n")).map(Component::literal).collect(Collectors.toList()), mouseX, mouseY);
			customTooltipShown = true;
		}
		// The vanilla item tooltip is shown only when the mouse is over none of the eight slot
		// boxes.
		if (!customTooltipShown)
			this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The image size is 1, so this draws a single pixel of the texture at the centre.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 150×150 wheel starts 75 px up and left of the centre, so it is centred there. All
		// eight buttons, whose outer edges reach 62 px out, lie inside it.
		guiGraphics.blit(ResourceLocation.parse("jojowor:textures/screens/emote_wheel.png"), this.leftPos - 75, this.topPos - 75, 0, 0, 150, 150, 150, 150);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// 256 is the Escape key code. Closing through the player ends the container on the server
		// as well as shutting the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// Other keys go to the default handling, which can also close the screen with the
		// inventory key.
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos/topPos. Each name starts at its button's left
		// edge a few pixels below it; slot 1 at (-12, -36) sits under button 0, which ends at y
		// -39. Text is white (-1) without shadow.
		guiGraphics.drawString(this.font, ReturnEmoteSlot1NameProcedure.execute(entity), -12, -36, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot2NameProcedure.execute(entity), 23, -21, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot3NameProcedure.execute(entity), 38, 14, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot4NameProcedure.execute(entity), 23, 49, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot5NameProcedure.execute(entity), -12, 64, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot6NameProcedure.execute(entity), -47, 49, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot7NameProcedure.execute(entity), -62, 14, -1, false);
		guiGraphics.drawString(this.font, ReturnEmoteSlot8NameProcedure.execute(entity), -47, -21, -1, false);
	}

	@Override
	public void init() {
		// super.init computes leftPos and topPos first; the buttons below depend on those values.
		super.init();
		// The first texture is the idle look and the second is used while the button is hovered or
		// focused.
		this.imagebutton_blank24x = new ImageButton(this.leftPos - 12, this.topPos - 62, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			// These locals shadow the x and y fields with the same values; z is read from the
			// field directly.
			int x = this.x;
			int y = this.y;
			// The server gets the slot index and position, and handleButtonAction runs the same
			// action on the client without waiting for a reply.
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(0, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// Draws whichever texture matches the button's state, stretched over the whole
				// button as one image rather than as a GUI sprite.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x);
		this.imagebutton_blank24x1 = new ImageButton(this.leftPos + 23, this.topPos - 47, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(1, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x1);
		this.imagebutton_blank24x2 = new ImageButton(this.leftPos + 38, this.topPos - 12, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(2, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x2);
		this.imagebutton_blank24x3 = new ImageButton(this.leftPos + 23, this.topPos + 23, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(3, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x3);
		this.imagebutton_blank24x4 = new ImageButton(this.leftPos - 12, this.topPos + 38, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(4, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x4);
		this.imagebutton_blank24x5 = new ImageButton(this.leftPos - 47, this.topPos + 23, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(5, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x5);
		this.imagebutton_blank24x6 = new ImageButton(this.leftPos - 62, this.topPos - 12, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(6, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x6);
		this.imagebutton_blank24x7 = new ImageButton(this.leftPos - 47, this.topPos - 47, 24, 24, new WidgetSprites(ResourceLocation.parse("jojowor:textures/screens/blank24x.png"), ResourceLocation.parse("jojowor:textures/screens/wheel_selected.png")), e -> {
			int x = this.x;
			int y = this.y;
			PacketDistributor.sendToServer(new EmoteWheelButtonMessage(7, x, y, z));
			EmoteWheelButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		this.addRenderableWidget(this.imagebutton_blank24x7);
	}
}

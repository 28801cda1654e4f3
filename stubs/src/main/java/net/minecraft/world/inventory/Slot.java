// Slot: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.inventory;

public class Slot {
	public int index;
	public final int x, y;

	public Slot(Object container, int slot, int x, int y) {
		this.index = slot;
		this.x = x;
		this.y = y;
	}
}

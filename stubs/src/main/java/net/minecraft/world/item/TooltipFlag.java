// TooltipFlag: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag NORMAL = () -> false;

	boolean isAdvanced();
}

// ItemDisplayContext: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

/** Where an item is shown, which picks its display transform. */
public enum ItemDisplayContext {
	NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD, GUI, GROUND, FIXED
}

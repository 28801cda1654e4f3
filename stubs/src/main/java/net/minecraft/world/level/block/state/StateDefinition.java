// StateDefinition: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.Property;

/** The properties a block's states have; the blocks stood in here have none. */
public class StateDefinition<O, S> {
	public Property<?> getProperty(String name) {
		return null;
	}
}

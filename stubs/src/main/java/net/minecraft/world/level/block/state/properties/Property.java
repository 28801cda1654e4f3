// Property: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block.state.properties;

/** A named property of a block state (facing, lit, ...). */
public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

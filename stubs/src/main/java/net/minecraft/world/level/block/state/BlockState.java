// BlockState: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block b) {
		return block == b;
	}

	public boolean is(TagKey<Block> tag) {
		return tag.contains(block);
	}

	/** The blocks stood in here have no properties, so there is nothing to read or set. */
	public java.util.Collection<net.minecraft.world.level.block.state.properties.Property<?>> getProperties() {
		return java.util.List.of();
	}

	public <T extends Comparable<T>> T getValue(net.minecraft.world.level.block.state.properties.Property<T> property) {
		throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + this);
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(net.minecraft.world.level.block.state.properties.Property<T> property, V value) {
		throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + this);
	}

	public boolean isAir() {
		return block == net.minecraft.world.level.block.Blocks.AIR;
	}

	public boolean canBeReplaced() {
		return isAir();
	}

	/** Every block but air fills its whole space. */
	public net.minecraft.world.phys.shapes.VoxelShape getCollisionShape(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
		return net.minecraft.world.phys.shapes.VoxelShape.of(!isAir());
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}

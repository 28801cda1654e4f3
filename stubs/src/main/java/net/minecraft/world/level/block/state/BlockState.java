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

	public boolean isAir() {
		return block == net.minecraft.world.level.block.Blocks.AIR;
	}

	public boolean canBeReplaced() {
		return isAir();
	}

	public float getDestroySpeed(net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos) {
		return block.getDestroyTime();
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}

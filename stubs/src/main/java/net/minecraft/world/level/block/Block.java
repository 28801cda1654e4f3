// Block: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) {
		super(properties);
	}

	public net.minecraft.world.level.block.state.StateDefinition<Block, BlockState> getStateDefinition() {
		// Makes a new empty definition per call; Minecraft returns the block's single stored one.
		return new net.minecraft.world.level.block.state.StateDefinition<>();
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) {
		return 0;
	}

	public float getDestroyTime() {
		return destroyTime();
	}

	@Override
	public Item asItem() {
		for (Item i : BuiltInRegistries.ITEM)
			if (i instanceof BlockItem bi && bi.getBlock() == this)
				return i;
		return Items.AIR;
	}

	@Override
	public String toString() {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
		// Gives the bare id; Minecraft wraps it as Block{...}.
		return id == null ? "unregistered" : id.toString();
	}
}

/*
 * Defines a block with hardness 8 and blast resistance 25 that emits light level 14 in every
 * state, drops only with the correct tool, and fully blocks light passing through it.
 */
package net.talvito.jojowor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MeteoriteBlockBlock extends Block {

	public MeteoriteBlockBlock() {
        super(BlockBehaviour.Properties.of().strength(8f, 25f).lightLevel(s -> 14).requiresCorrectToolForDrops());
    }

    @Override
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 15;
    }
}

// BlockHitResult: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Direction direction;
	private final BlockPos blockPos;
	private final Type type;

	public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, Type type) {
		super(location);
		this.direction = direction;
		this.blockPos = blockPos;
		this.type = type;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}

	@Override
	public Type getType() {
		return type;
	}
}

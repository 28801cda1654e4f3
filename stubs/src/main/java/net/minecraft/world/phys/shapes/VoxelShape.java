// VoxelShape: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.phys.shapes;

/** A block's solid space: here either nothing or the whole block. */
public final class VoxelShape {
	private static final VoxelShape EMPTY = new VoxelShape(true);
	private static final VoxelShape BLOCK = new VoxelShape(false);
	private final boolean empty;

	private VoxelShape(boolean empty) {
		this.empty = empty;
	}

	public static VoxelShape of(boolean solid) {
		return solid ? BLOCK : EMPTY;
	}

	public boolean isEmpty() {
		return empty;
	}
}

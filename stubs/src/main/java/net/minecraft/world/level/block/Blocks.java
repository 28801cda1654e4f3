// Blocks: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air", 0);
	public static final Block STONE = register("stone", 1.5f);
	public static final Block DIRT = register("dirt", 0.5f);
	public static final Block TNT = register("tnt", 0);
	public static final Block MAGMA_BLOCK = register("magma_block", 0.5f);
	public static final Block LAVA = register("lava", 100);
	public static final Block FIRE = register("fire", 0);
	public static final Block BEDROCK = register("bedrock", -1);
	public static final Block OBSIDIAN = register("obsidian", 50);

	/**
	 * Hardness doubles as blast resistance here, so stone, bedrock and obsidian resist explosions
	 * far less than in Minecraft.
	 */
	private static Block register(String name, float strength) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(BlockBehaviour.Properties.of().strength(strength)));
	}
}

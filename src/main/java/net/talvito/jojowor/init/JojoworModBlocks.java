/*
 * Declares the mod's three meteorite blocks in a deferred block register under the jojowor
 * namespace; each block is built by its block class's constructor.
 */
package net.talvito.jojowor.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.block.MeteoriteBlockBlock;
import net.talvito.jojowor.block.MeteoriteOreBlock;
import net.talvito.jojowor.block.RawMeteoriteBlockBlock;

public class JojoworModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("jojowor");
	/**
	 * The ids become jojowor plus the given name, and get() on these holders works only after the
	 * block registry event has filled them.
	 */
	public static final DeferredBlock<Block> METEORITE_ORE = REGISTRY.register("meteorite_ore", MeteoriteOreBlock::new);
	public static final DeferredBlock<Block> RAW_METEORITE_BLOCK = REGISTRY.register("raw_meteorite_block",
			RawMeteoriteBlockBlock::new);
	public static final DeferredBlock<Block> METEORITE_BLOCK = REGISTRY.register("meteorite_block",
			MeteoriteBlockBlock::new);
}

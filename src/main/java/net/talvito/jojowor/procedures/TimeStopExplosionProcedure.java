package net.talvito.jojowor.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.talvito.jojowor.network.JojoworModVariables;

/**
 * While TimeStopGlobal is set, explosions still go off but break no blocks and hurt no entities;
 * their block lists are held for replay.
 */
@EventBusSubscriber
public class TimeStopExplosionProcedure {

	// Block lists of explosions held back during a global time stop
	private static final List<List<BlockPos>> explosionBlockQueues = new ArrayList<>();
	// Level each held explosion happened in, matched by index to explosionBlockQueues
	private static final List<Level> explosionLevels = new ArrayList<>();

	@SubscribeEvent
	public static void onExplode(ExplosionEvent.Detonate event) {
		LevelAccessor worldAcc = event.getLevel();
		if (worldAcc.isClientSide())
			return;
		Level world = (Level) worldAcc;
		// Check if Time Stop is active
		if (!(JojoworModVariables.MapVariables.get(world).TimeStopGlobal))
			return;
		// Get the affected blocks before clearing
		List<BlockPos> toBreak = new ArrayList<>(event.getAffectedBlocks());
		explosionBlockQueues.add(toBreak);
		explosionLevels.add(world);
		event.getAffectedBlocks().clear();
		event.getAffectedEntities().clear();
	}

	// Replays all stored explosions and empties the queue
	public static void replayStoredExplosions(LevelAccessor worldAcc) {
		if (worldAcc.isClientSide())
			return;
		// The queue is static, so it holds explosions from every level, and each one replays
		// in the level it happened in.
		for (int i = 0; i < explosionBlockQueues.size(); i++) {
			List<BlockPos> blockList = explosionBlockQueues.get(i);
			Level world = explosionLevels.get(i);
			for (BlockPos pos : blockList) {
				BlockState state = world.getBlockState(pos);
				// TNT caught in a held blast becomes primed TNT instead of a drop, so it still
				// goes off.
				if (state.is(Blocks.TNT)) {
					// Remove the TNT block
					world.removeBlock(pos, false);
					// Spawn a PrimedTnt at the same position
					PrimedTnt primedTnt = new PrimedTnt(world, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, null);
					world.addFreshEntity(primedTnt);
				} else {
					world.destroyBlock(pos, true);
				}
			}
		}
		// Cleared after the loop, so each stored explosion replays once.
		explosionBlockQueues.clear();
		explosionLevels.clear();
	}
}

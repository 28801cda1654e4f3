// DeferredSpawnEggItem: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

/** A spawn egg whose entity type is looked up late, with its two ARGB colours. */
public class DeferredSpawnEggItem extends Item {
	private final Supplier<? extends EntityType<? extends Mob>> type;
	private final int backgroundColor;
	private final int highlightColor;

	public DeferredSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
		super(properties);
		this.type = type;
		this.backgroundColor = backgroundColor;
		this.highlightColor = highlightColor;
	}

	/** Used on a block: spawns the mob on top of it and uses up the egg. */
	@Override
	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
		if (context.getLevel() instanceof net.minecraft.server.level.ServerLevel level) {
			type.get().spawn(level, context.getClickedPos().above(), net.minecraft.world.entity.MobSpawnType.SPAWN_EGG);
			context.getItemInHand().shrink(1);
		}
		return net.minecraft.world.InteractionResult.SUCCESS;
	}
}

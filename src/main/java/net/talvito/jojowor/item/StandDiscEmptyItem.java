/*
 * Defines a stackable item whose right-click hands the holder, its position and the used stack to
 * StandDiscEmptyUsedProcedure.
 */
package net.talvito.jojowor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.procedures.StandDiscEmptyUsedProcedure;

public class StandDiscEmptyItem extends Item {
	public StandDiscEmptyItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// ar.getObject() is the stack in the used hand. The base result goes back unchanged
		// whatever the procedure does.
		StandDiscEmptyUsedProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}
}

/*
 * A disc item that holds one per slot and passes its own stack, with the holder's current
 * coordinates, to StandDiscEquipProcedure when used and to StandDiscInfoWriteProcedure on every
 * inventory tick.
 */
package net.talvito.jojowor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.procedures.StandDiscEquipProcedure;
import net.talvito.jojowor.procedures.StandDiscInfoWriteProcedure;

public class StandDiscStarPlatinumItem extends Item {
	public StandDiscStarPlatinumItem() {
		// stacksTo(1) keeps each disc in its own slot, so any stack the procedures receive holds
		// one disc at most.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The base use hands back the stack in the used hand, so the equip procedure works on the
		// disc itself; no side check is made here, so it runs on whichever side calls use.
		StandDiscEquipProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// This runs on each inventory tick whether or not the disc is selected, and it passes the
		// stack, not the slot.
		StandDiscInfoWriteProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}

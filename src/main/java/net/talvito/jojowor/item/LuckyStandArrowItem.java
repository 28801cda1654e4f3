/*
 * Defines a stackable arrow item that hands both its use and its per-tick inventory updates to
 * procedures. Right-click runs UseLuckyStandArrowProcedure with the holder's position and the used
 * stack. Every inventory tick, StandArrowTickProcedure runs on the same stack, which carries the
 * state the use procedure leaves behind.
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
import net.talvito.jojowor.procedures.StandArrowTickProcedure;
import net.talvito.jojowor.procedures.UseLuckyStandArrowProcedure;

public class LuckyStandArrowItem extends Item {
	public LuckyStandArrowItem() {
		super(new Item.Properties().stacksTo(64).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The base use result carries the stack in the used hand. That stack goes to the
		// procedure, and the result is returned unchanged, so the procedure cannot alter the
		// interaction result.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		UseLuckyStandArrowProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, ar.getObject());
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// UseLuckyStandArrowProcedure sets the same ItemCD and DamageCD tags as the stand arrow, and
		// this is the procedure that counts them down and spends the arrow.
		StandArrowTickProcedure.execute(entity, itemstack);
	}
}

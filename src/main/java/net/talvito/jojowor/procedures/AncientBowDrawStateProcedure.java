package net.talvito.jojowor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class AncientBowDrawStateProcedure {
	/**
	 * 0 while the bow is not being drawn (also with no holder), then 1, 2 and 3 as the draw
	 * reaches 0, 0.65 and 0.9 of a full 20-tick pull, the steps of a bow's model.
	 */
	public static double execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return 0;
		double pull = 0;
		if (entity instanceof LivingEntity _livEnt && _livEnt.isUsingItem() && _livEnt.getUseItem() == itemstack) {
			pull = (itemstack.getItem().getUseDuration(itemstack, _livEnt) - _livEnt.getUseItemRemainingTicks()) / 20.0;
			if (pull >= 0.9)
				return 3;
			if (pull >= 0.65)
				return 2;
			return 1;
		}
		return 0;
	}
}

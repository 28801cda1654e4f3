package net.talvito.jojowor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.entity.HarpoonProjectileEntity;

public class HarpoonItem extends Item {
	public HarpoonItem() {
		super(new Item.Properties().durability(250).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// The projectile copies the held harpoon, so it is thrown before the stack shrinks. In
		// creative mode the stack stays and the thrown copy can only be picked up in creative.
		if (!world.isClientSide()) {
			HarpoonProjectileEntity projectile = HarpoonProjectileEntity.shoot(world, entity, world.getRandom());
			projectile.setObedienceLevel(3);
			if (entity.getAbilities().instabuild)
				projectile.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
			else
				itemstack.shrink(1);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}

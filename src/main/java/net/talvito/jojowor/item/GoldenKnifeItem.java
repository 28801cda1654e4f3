package net.talvito.jojowor.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.talvito.jojowor.entity.GoldenKnifeProjectileEntity;

public class GoldenKnifeItem extends Item {
	public GoldenKnifeItem() {
		super(new Item.Properties().stacksTo(16).rarity(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.getItemInHand(hand);
		// The knife itself is thrown: the projectile spawns on the server and one knife leaves the
		// stack, unless the player is in creative mode.
		if (!world.isClientSide()) {
			GoldenKnifeProjectileEntity.shoot(world, entity, world.getRandom());
			if (!entity.getAbilities().instabuild)
				itemstack.shrink(1);
		}
		return InteractionResultHolder.sidedSuccess(itemstack, world.isClientSide());
	}
}

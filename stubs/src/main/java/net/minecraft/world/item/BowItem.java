// BowItem: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

/** A bow: use starts drawing it (for up to 72000 ticks); letting go shoots an arrow as fast as it was drawn. Ammunition is not counted. */
public class BowItem extends Item {
	public BowItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		player.startUsingItem(hand);
		return InteractionResultHolder.consume(player.getItemInHand(hand));
	}

	/** The draw (up to 20 ticks) gives the power; under 0.1 nothing is shot. */
	@Override
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		float f = (getUseDuration(stack, entity) - timeLeft) / 20f;
		float power = Math.min(1, (f * f + f * 2) / 3);
		if (power < 0.1 || level.isClientSide())
			return;
		Arrow arrow = new Arrow(level, entity, new ItemStack(Items.ARROW), stack);
		arrow.shoot(entity.getLookAngle().x, entity.getLookAngle().y, entity.getLookAngle().z, power * 3, 1);
		level.addFreshEntity(arrow);
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}
}

// Arrow: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The plain arrow a bow shoots. */
public class Arrow extends AbstractArrow {
	public Arrow(Level level, LivingEntity owner, ItemStack pickup, ItemStack weapon) {
		super(EntityType.ARROW, owner, level, pickup, weapon);
	}

	@Override
	protected ItemStack getDefaultPickupItem() {
		return new ItemStack(Items.ARROW);
	}
}

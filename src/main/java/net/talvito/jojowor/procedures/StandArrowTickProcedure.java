/*
 * Counts down two timers kept in the item stack's custom data, DamageCD and ItemCD, by one per
 * call when the holder is a player. A missing key reads as 0, and values of 0 or below leave the
 * stack alone. When DamageCD reaches 1 it is zeroed and one item is removed from the stack; while
 * ItemCD is above 1 the player's item cooldown is re-added at 100 ticks on each call, and at 1 it
 * is replaced by a 10-tick cooldown and ItemCD is zeroed.
 */
package net.talvito.jojowor.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class StandArrowTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (entity != null && entity instanceof Player) {
			// copyTag returns a copy, so changes go through CustomData.update. Example: DamageCD 3
			// becomes 2, then 1, then 0 with one item removed on the third call.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("DamageCD") > 1) {
				{
					final String _tagName = "DamageCD";
					final double _tagValue = ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("DamageCD") - 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
				}
			} else {
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("DamageCD") == 1) {
					{
						final String _tagName = "DamageCD";
						final double _tagValue = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, 0));
					}
					itemstack.shrink(1);
				}
			}
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("ItemCD") > 1) {
				{
					final String _tagName = "ItemCD";
					final double _tagValue = ((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("ItemCD") - 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, _tagValue));
				}
				if (entity instanceof Player _player)
					_player.getCooldowns().addCooldown(itemstack.getItem(), (int) (100));
			} else {
				if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getDouble("ItemCD") == 1) {
					if (entity instanceof Player _player)
						_player.getCooldowns().addCooldown(itemstack.getItem(), (int) (10));
					{
						final String _tagName = "ItemCD";
						final double _tagValue = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putDouble(_tagName, 0));
					}
				}
			}
		}
	}
}

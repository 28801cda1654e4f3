/*
 * A sword whose stats come from a private tier with diamond-level drops and no repair material.
 */
package net.talvito.jojowor.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class AncientBladeItem extends SwordItem {
	/**
	 * Only this item uses this tier. It gives 1000 uses, mining speed 8 and enchantability 15,
	 * which shapes enchanting-table offers.
	 */
	private static final Tier TOOL_TIER = new Tier() {
		@Override
		public int getUses() {
			return 1000;
		}

		@Override
		public float getSpeed() {
			return 8f;
		}

		@Override
		public float getAttackDamageBonus() {
			return 4f;
		}

		@Override
		public TagKey<Block> getIncorrectBlocksForDrops() {
			return BlockTags.INCORRECT_FOR_DIAMOND_TOOL;
		}

		@Override
		public int getEnchantmentValue() {
			return 15;
		}

		@Override
		public Ingredient getRepairIngredient() {
			return Ingredient.of();
		}
	};

	public AncientBladeItem() {
		// Attack damage 3 plus the tier's 4 gives 7 on top of the player's base 1, for 8 in all.
		// Speed -2.4 against base 4 gives 1.6 attacks per second.
		super(TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(TOOL_TIER, 3f, -2.4f)));
	}
}

/*
 * A sword whose stats come from a private tier with iron-level drops and no repair material.
 */
package net.talvito.jojowor.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class IronRapierItem extends SwordItem {
	/**
	 * This tier gives 250 uses, mining speed 6 and enchantability 14. Blocks tagged as incorrect
	 * for iron tools drop nothing when mined with it.
	 */
	private static final Tier TOOL_TIER = new Tier() {
		@Override
		public int getUses() {
			return 250;
		}

		@Override
		public float getSpeed() {
			return 6f;
		}

		@Override
		public float getAttackDamageBonus() {
			return 2f;
		}

		@Override
		public TagKey<Block> getIncorrectBlocksForDrops() {
			return BlockTags.INCORRECT_FOR_IRON_TOOL;
		}

		@Override
		public int getEnchantmentValue() {
			return 14;
		}

		@Override
		public Ingredient getRepairIngredient() {
			return Ingredient.of();
		}
	};

	public IronRapierItem() {
		// Damage 2 plus the tier's 2 gives 4 over the player's base 1, for 5 in all. Speed -2
		// against base 4 gives 2 attacks per second.
		super(TOOL_TIER, new Item.Properties().attributes(SwordItem.createAttributes(TOOL_TIER, 2f, -2f)));
	}
}

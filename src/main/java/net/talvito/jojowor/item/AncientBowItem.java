package net.talvito.jojowor.item;

import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * A bow. Its draw state, read by the item model through the client property
 * jojowor:ancient_bow_draw_state, comes from AncientBowDrawStateProcedure.
 */
public class AncientBowItem extends BowItem {
	public AncientBowItem() {
		super(new Item.Properties().durability(384).rarity(Rarity.COMMON));
	}
}

// Item: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** An item kind: properties plus the use and tick hooks the game calls. */
public class Item implements ItemLike {
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getDefaultMaxStackSize() {
		return properties.maxStackSize;
	}

	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}

	public net.minecraft.world.InteractionResult useOn(UseOnContext context) {
		return net.minecraft.world.InteractionResult.PASS;
	}

	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
	}

	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 0;
	}

	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return id == null ? "item.unknown" : "item." + id.getNamespace() + "." + id.getPath();
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(getDescriptionId());
	}

	public DataComponentMap components() {
		return properties.components;
	}

	public static class Properties {
		int maxStackSize = 64;
		int durability;
		final DataComponentMap components = new DataComponentMap();

		public Properties stacksTo(int n) {
			maxStackSize = n;
			return this;
		}

		public Properties durability(int d) {
			durability = d;
			maxStackSize = 1;
			return this;
		}

		/**
		 * The rarity is dropped here, unlike Minecraft, which stores it as the item's rarity
		 * component.
		 */
		public Properties rarity(Rarity r) {
			return this;
		}

		/**
		 * Ignored here, while in Minecraft it makes the item playable in a jukebox.
		 */
		public Properties jukeboxPlayable(net.minecraft.resources.ResourceKey<JukeboxSong> song) {
			return this;
		}

		public Properties attributes(net.minecraft.world.item.component.ItemAttributeModifiers modifiers) {
			components.set(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
			return this;
		}
	}
}

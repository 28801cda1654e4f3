// ItemStack: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

/** A stack of one item kind with a count and data components. */
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private final Item item;
	private int count;
	private DataComponentMap components = new DataComponentMap();
	/**
	 * Enchantments sit in a separate map here rather than in a data component as in Minecraft, so
	 * component copies and reads do not see them.
	 */
	private java.util.Map<net.minecraft.world.item.enchantment.Enchantment, Integer> enchantments = new java.util.HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(net.minecraft.tags.TagKey<Item> tag) {
		return tag.contains(getItem());
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int n) {
		count = n;
	}

	public void shrink(int n) {
		count -= n;
	}

	public void grow(int n) {
		count += n;
	}

	public int getMaxStackSize() {
		return isEmpty() ? 64 : item.getDefaultMaxStackSize();
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack s = new ItemStack(item, count);
		s.components = components.copy();
		s.enchantments = new java.util.HashMap<>(enchantments);
		return s;
	}

	public <T> T get(DataComponentType<? extends T> type) {
		return components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T def) {
		T v = components.get(type);
		return v == null ? def : v;
	}

	public <T> T set(DataComponentType<? super T> type, T value) {
		@SuppressWarnings("unchecked")
		DataComponentType<T> t = (DataComponentType<T>) type;
		T old = components.get(t);
		components.set(t, value);
		return old;
	}

	public void enchant(net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> enchantment, int level) {
		enchantments.put(enchantment.value(), level);
	}

	public int getEnchantmentLevel(net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> enchantment) {
		return enchantments.getOrDefault(enchantment.value(), 0);
	}

	public Component getHoverName() {
		Component custom = get(net.minecraft.core.component.DataComponents.CUSTOM_NAME);
		return custom != null ? custom : getItem().getName(this);
	}

	public Component getDisplayName() {
		// Plain text here, while Minecraft also colours it by rarity and attaches a hover tooltip
		// of the item.
		return Component.literal("[" + getHoverName().getString() + "]");
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	@Override
	public String toString() {
		return getCount() + " " + getHoverName().getString();
	}
}

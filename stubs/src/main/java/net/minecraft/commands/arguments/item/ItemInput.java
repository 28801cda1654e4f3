// ItemInput: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.commands.arguments.item;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * A typed item with its components: custom_data (SNBT) and custom_name (a JSON text, of which the
 * "text" parts are kept) are applied; other components (lore, ...) show nothing here.
 */
public class ItemInput {
	private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
	private final ResourceLocation id;
	private final Map<String, String> components;

	public ItemInput(ResourceLocation id, Map<String, String> components) {
		this.id = id;
		this.components = components;
	}

	public ResourceLocation getId() {
		return id;
	}

	public Item getItem() {
		return BuiltInRegistries.ITEM.get(id);
	}

	public ItemStack createItemStack(int count) throws CommandSyntaxException {
		ItemStack stack = new ItemStack(getItem(), count);
		if (components.containsKey("custom_data"))
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(TagParser.parseTag(components.get("custom_data"))));
		if (components.containsKey("custom_name")) {
			String json = TagParser.parseTag("{v:" + components.get("custom_name") + "}").get("v").getAsString();
			StringBuilder name = new StringBuilder();
			for (Matcher m = TEXT.matcher(json); m.find();)
				name.append(m.group(1).replaceAll("\\\\(.)", "$1"));
			stack.set(DataComponents.CUSTOM_NAME, Component.literal(name.toString()));
		}
		return stack;
	}
}

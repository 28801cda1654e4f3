/*
 * Defines a head-only armour piece. During the registry event it builds the piece's armour
 * material, registers it under jojowor:stone_mask and keeps a holder for it in a static field. The
 * constructor reads that field, so the helmet has to be built after the event has run. On the
 * client, the wearer's armour model is swapped for one that draws only the head of the mask model.
 */
package net.talvito.jojowor.item;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.talvito.jojowor.client.model.Modelstone_mask;
import net.talvito.jojowor.init.JojoworModItems;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public abstract class StoneMaskItem extends ArmorItem {
	/**
	 * This stays null until registerArmorMaterial has run, and every StoneMaskItem constructed
	 * before that gets a null material.
	 */
	public static Holder<ArmorMaterial> ARMOR_MATERIAL = null;

	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> {
			ArmorMaterial armorMaterial = new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
				map.put(ArmorItem.Type.BOOTS, 0);
				map.put(ArmorItem.Type.LEGGINGS, 0);
				map.put(ArmorItem.Type.CHESTPLATE, 0);
				// Only the helmet slot gives armour, 2 points. Every other type is set to 0.
				map.put(ArmorItem.Type.HELMET, 2);
				map.put(ArmorItem.Type.BODY, 0);
			}), 9, DeferredHolder.create(Registries.SOUND_EVENT, ResourceLocation.parse("item.armor.equip_leather")), () -> Ingredient.of(), List.of(new ArmorMaterial.Layer(ResourceLocation.parse("jojowor:stone_mask"))), 0f, 0f);
			registerHelper.register(ResourceLocation.parse("jojowor:stone_mask"), armorMaterial);
			// The holder wraps the same instance that was just registered, so items built from it
			// point at the registered entry.
			ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(armorMaterial);
		});
	}

	public StoneMaskItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	public static class Helmet extends StoneMaskItem {
		public Helmet() {
			// HELMET.getDurability(15) multiplies by the helmet factor of 11, so the mask has 165
			// durability.
			super(ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(15)));
		}
	}

	// Hands the worn mask the head of the baked Modelstone_mask layer.
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientExtensions {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			event.registerItem(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// The layer is baked again on every call, not cached, so the model always
					// reflects the layers that are currently loaded.
					Modelstone_mask<?> model = new Modelstone_mask<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelstone_mask.LAYER_LOCATION));
					ModelPart none = new ModelPart(Collections.emptyList(), Collections.emptyMap());
					// HumanoidModel looks up each of these seven child names and fails if one is
					// missing. Every part except the head is therefore given an empty part, which
					// draws nothing.
					return new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of("head", model.Head, "hat", none, "body", none, "right_arm", none, "left_arm", none, "right_leg", none, "left_leg", none)));
				}
			}, JojoworModItems.STONE_MASK_HELMET.get());
		}
	}
}

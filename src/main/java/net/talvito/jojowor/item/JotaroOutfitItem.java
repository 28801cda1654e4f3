/*
 * Builds a four-piece wearable outfit on a custom armor material and gives it its own body model
 * on the client. The material is created and registered during the armor-material RegisterEvent
 * and stored in ARMOR_MATERIAL. Every piece's constructor reads that field, so the pieces must be
 * constructed after that event has run, or they receive null. On the client, each worn piece gets
 * its model from ClientExtensions, built from the ModelJotaroOutfit layer.
 */
package net.talvito.jojowor.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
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
import net.talvito.jojowor.client.model.ModelJotaroOutfit;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.init.JojoworModModels;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public abstract class JotaroOutfitItem extends ArmorItem {
	/**
	 * Null until registerArmorMaterial runs. It is assigned inside the registration callback and
	 * read by every constructor below.
	 */
	public static Holder<ArmorMaterial> ARMOR_MATERIAL = null;

	@SubscribeEvent
	public static void registerArmorMaterial(RegisterEvent event) {
		// The lambda runs only when the event is for the armor-material registry. RegisterEvent
		// fires for other registries too, and those skip it.
		event.register(Registries.ARMOR_MATERIAL, registerHelper -> {
			// A full set gives 1+2+3+1 = 7 armor points, and the BODY entry is not used by these
			// four pieces. Enchantability is 15, the equip sound is the vanilla leather one, the
			// empty ingredient means no repair material, and toughness and knockback resistance
			// are both 0.
			ArmorMaterial armorMaterial = new ArmorMaterial(Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
				map.put(ArmorItem.Type.BOOTS, 1);
				map.put(ArmorItem.Type.LEGGINGS, 2);
				map.put(ArmorItem.Type.CHESTPLATE, 3);
				map.put(ArmorItem.Type.HELMET, 1);
				map.put(ArmorItem.Type.BODY, 3);
			}), 15, DeferredHolder.create(Registries.SOUND_EVENT, ResourceLocation.parse("item.armor.equip_leather")), () -> Ingredient.of(), List.of(new ArmorMaterial.Layer(ResourceLocation.parse("jojowor:jotaro_outfit"))), 0f, 0f);
			registerHelper.register(ResourceLocation.parse("jojowor:jotaro_outfit"), armorMaterial);
			// The holder wraps the same instance that was just registered, so items built
			// afterwards point at the registered material.
			ARMOR_MATERIAL = BuiltInRegistries.ARMOR_MATERIAL.wrapAsHolder(armorMaterial);
		});
	}

	public JotaroOutfitItem(ArmorItem.Type type, Item.Properties properties) {
		super(ARMOR_MATERIAL, type, properties);
	}

	public static class Helmet extends JotaroOutfitItem {
		public Helmet() {
			// Durability is the type's base multiplier times 5: helmet 11×5 = 55, and likewise
			// chestplate 80, leggings 75 and boots 65.
			super(ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(5)));
		}
	}

	public static class Chestplate extends JotaroOutfitItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(5)));
		}
	}

	public static class Leggings extends JotaroOutfitItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(5)));
		}
	}

	public static class Boots extends JotaroOutfitItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(5)));
		}
	}

	// Hands the worn pieces the parts of their slot (JojoworModModels.armorModel) from the baked ModelJotaroOutfit layer.
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientExtensions {
		@SubscribeEvent
		public static void registerItemExtensions(RegisterClientExtensionsEvent event) {
			// The four items are read from their holders here, so item registration must be
			// complete before this client event fires.
			event.registerItem(new IClientItemExtensions() {
				@Override
				public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
					// Each call bakes the layer into a new ModelJotaroOutfit, and the default
					// model passed in is ignored.
					ModelJotaroOutfit<?> model = new ModelJotaroOutfit<>(Minecraft.getInstance().getEntityModels().bakeLayer(ModelJotaroOutfit.LAYER_LOCATION));
					return JojoworModModels.armorModel(slot, model.Head, model.Body, model.RightArm, model.LeftArm, model.RightLeg, model.LeftLeg);
				}
			}, JojoworModItems.JOTARO_OUTFIT_HELMET.get(), JojoworModItems.JOTARO_OUTFIT_CHESTPLATE.get(), JojoworModItems.JOTARO_OUTFIT_LEGGINGS.get(), JojoworModItems.JOTARO_OUTFIT_BOOTS.get());
		}
	}
}

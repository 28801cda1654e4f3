/*
 * Client-only setup for the mod's entity and outfit models. When the layer-definition event fires
 * on the mod bus, each model class's layer location is bound to its createBodyLayer factory, so
 * the game can later bake that layer into model parts. armorModel builds a humanoid model for a
 * worn outfit piece in which only the parts belonging to the equipment slot are visible.
 */
package net.talvito.jojowor.init;

import java.util.Collections;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.talvito.jojowor.client.model.ModelDioOutfit;
import net.talvito.jojowor.client.model.ModelJotaroKujo;
import net.talvito.jojowor.client.model.ModelJotaroOutfit;
import net.talvito.jojowor.client.model.ModelKakyoinOutfit;
import net.talvito.jojowor.client.model.ModelPolnareffOutfit;
import net.talvito.jojowor.client.model.Modelarrow_entity;
import net.talvito.jojowor.client.model.Modeldio;
import net.talvito.jojowor.client.model.Modeldio_knife;
import net.talvito.jojowor.client.model.Modelemerald_splash;
import net.talvito.jojowor.client.model.Modelharpoon_projectile;
import net.talvito.jojowor.client.model.Modelhermit_purple;
import net.talvito.jojowor.client.model.Modelknife;
import net.talvito.jojowor.client.model.Modelnoriaki_kakyoin;
import net.talvito.jojowor.client.model.Modelpolnareff;
import net.talvito.jojowor.client.model.Modelstone_mask;
import net.talvito.jojowor.client.model.Modeltest_dummy;
import net.talvito.jojowor.client.model.Modeltest_model;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class JojoworModModels {
	/**
	 * Each model class listed must expose a LAYER_LOCATION and a static createBodyLayer. A layer
	 * location left out of this list has no definition to bake from.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelJotaroOutfit.LAYER_LOCATION, ModelJotaroOutfit::createBodyLayer);
		event.registerLayerDefinition(Modelpolnareff.LAYER_LOCATION, Modelpolnareff::createBodyLayer);
		event.registerLayerDefinition(Modelarrow_entity.LAYER_LOCATION, Modelarrow_entity::createBodyLayer);
		event.registerLayerDefinition(Modeldio_knife.LAYER_LOCATION, Modeldio_knife::createBodyLayer);
		event.registerLayerDefinition(Modelemerald_splash.LAYER_LOCATION, Modelemerald_splash::createBodyLayer);
		event.registerLayerDefinition(ModelDioOutfit.LAYER_LOCATION, ModelDioOutfit::createBodyLayer);
		event.registerLayerDefinition(Modeltest_model.LAYER_LOCATION, Modeltest_model::createBodyLayer);
		event.registerLayerDefinition(Modeldio.LAYER_LOCATION, Modeldio::createBodyLayer);
		event.registerLayerDefinition(Modelhermit_purple.LAYER_LOCATION, Modelhermit_purple::createBodyLayer);
		event.registerLayerDefinition(Modelstone_mask.LAYER_LOCATION, Modelstone_mask::createBodyLayer);
		event.registerLayerDefinition(ModelJotaroKujo.LAYER_LOCATION, ModelJotaroKujo::createBodyLayer);
		event.registerLayerDefinition(Modelknife.LAYER_LOCATION, Modelknife::createBodyLayer);
		event.registerLayerDefinition(Modelharpoon_projectile.LAYER_LOCATION, Modelharpoon_projectile::createBodyLayer);
		event.registerLayerDefinition(Modeltest_dummy.LAYER_LOCATION, Modeltest_dummy::createBodyLayer);
		event.registerLayerDefinition(Modelnoriaki_kakyoin.LAYER_LOCATION, Modelnoriaki_kakyoin::createBodyLayer);
		event.registerLayerDefinition(ModelPolnareffOutfit.LAYER_LOCATION, ModelPolnareffOutfit::createBodyLayer);
		event.registerLayerDefinition(ModelKakyoinOutfit.LAYER_LOCATION, ModelKakyoinOutfit::createBodyLayer);
	}

	/** A worn outfit piece's humanoid armour model: the given parts of its slot, the others empty. */
	public static HumanoidModel<?> armorModel(EquipmentSlot slot, ModelPart head, ModelPart body, ModelPart rightArm, ModelPart leftArm, ModelPart rightLeg, ModelPart leftLeg) {
		// A part with no cubes and no children draws nothing, and this one instance fills every
		// position the slot does not cover.
		ModelPart none = new ModelPart(Collections.emptyList(), Collections.emptyMap());
		// FEET counts as legs, so boots and leggings both show the leg parts. Any slot other than
		// HEAD, CHEST, LEGS or FEET, such as a hand, leaves every part empty.
		boolean chest = slot == EquipmentSlot.CHEST, legs = slot == EquipmentSlot.LEGS || slot == EquipmentSlot.FEET;
		// HumanoidModel looks up its children by these seven names, so each must be present, and
		// hat is always empty. For CHEST, the body and both arms are used while the head and legs
		// are replaced by the empty part. Map.of rejects null values, so the parts for the slot's
		// own positions must be non-null. Parts for the other positions may be null because they
		// are never placed in the map.
		return new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of("head", slot == EquipmentSlot.HEAD ? head : none, "hat", none, "body", chest ? body : none, "right_arm", chest ? rightArm : none, "left_arm", chest ? leftArm : none, "right_leg", legs ? rightLeg : none, "left_leg", legs ? leftLeg : none)));
	}
}

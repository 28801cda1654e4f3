// LayerDefinitions: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The meshes of the game's own layers (ModelLayers). */
public class LayerDefinitions {
	public static Map<ModelLayerLocation, LayerDefinition> createRoots() {
		Map<ModelLayerLocation, LayerDefinition> out = new LinkedHashMap<>();
		out.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
		out.put(ModelLayers.PLAYER_SLIM, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
		out.put(ModelLayers.PLAYER_INNER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.5f), 0), 64, 32));
		out.put(ModelLayers.PLAYER_OUTER_ARMOR, LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(1.0f), 0), 64, 32));
		return out;
	}
}

// EntityRendererProvider: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		private final EntityModelSet modelSet;

		public Context(EntityModelSet modelSet) {
			this.modelSet = modelSet;
		}

		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return modelSet.bakeLayer(layer);
		}

		public EntityModelSet getModelSet() {
			return modelSet;
		}

		/**
		 * Each call makes a new manager here, unlike Minecraft, which hands back the game's shared
		 * one.
		 */
		public net.minecraft.client.resources.model.ModelManager getModelManager() {
			return new net.minecraft.client.resources.model.ModelManager();
		}
	}
}

// EntityRenderersEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** The client's entity-rendering registrations, fired on the mod bus at start. */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> supplier) {
			EntityModelSet.register(layer, supplier);
		}
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			EntityRenderers.register(type, provider);
		}
	}

	/** Fired once the renderers are built (on first use here), so layers can be added to the ones the game draws with. */
	public static class AddLayers extends EntityRenderersEvent {
		private final EntityRendererProvider.Context context;
		private final EntityRenderDispatcher dispatcher;

		public AddLayers(EntityRenderDispatcher dispatcher) {
			this.dispatcher = dispatcher;
			this.context = dispatcher.context;
		}

		@SuppressWarnings("unchecked")
		public <T extends Entity, R extends EntityRenderer<T>> R getRenderer(EntityType<? extends T> type) {
			return (R) dispatcher.getRenderers().get(type);
		}

		public EntityModelSet getEntityModels() {
			return context.getModelSet();
		}

		public java.util.Set<PlayerSkin.Model> getSkins() {
			return java.util.EnumSet.allOf(PlayerSkin.Model.class);
		}

		/** The player renderer of a skin model. */
		public EntityRenderer<? extends Player> getSkin(PlayerSkin.Model model) {
			return dispatcher.getSkinMap().get(model);
		}
	}
}

// EntityRenderDispatcher: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/**
 * The renderer of each entity type (built from EntityRenderers' registrations on first use) and the
 * player renderers of the two skin models; it records what each frame draws.
 */
public class EntityRenderDispatcher {
	public final EntityRendererProvider.Context context;
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
	private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);
	/** What the last frame drew: one line a buffer asked for, "<entity name>: <render type>". */
	public final List<String> draws = new ArrayList<>();

	public EntityRenderDispatcher(EntityRendererProvider.Context context) {
		this.context = context;
	}

	public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
		if (renderers.isEmpty())
			renderers.putAll(EntityRenderers.createEntityRenderers(context));
		return renderers;
	}

	public Map<PlayerSkin.Model, EntityRenderer<? extends Player>> getSkinMap() {
		if (playerRenderers.isEmpty())
			for (PlayerSkin.Model model : PlayerSkin.Model.values())
				playerRenderers.put(model, new PlayerRenderer(context, model == PlayerSkin.Model.SLIM));
		return playerRenderers;
	}

	/** A player is drawn by the renderer of their skin model, any other entity by its type's. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
		if (entity instanceof AbstractClientPlayer player)
			return (EntityRenderer<? super T>) getSkinMap().get(Minecraft.getInstance().getSkinManager().getOrLoad(player.getGameProfile()).join().model());
		return (EntityRenderer<? super T>) getRenderers().get(entity.getType());
	}

	public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		EntityRenderer<? super T> renderer = getRenderer(entity);
		if (renderer != null)
			renderer.render(entity, entity.getYRot(), partialTick, poseStack, buffer, packedLight);
	}

	/** A buffer source that notes each draw made for the entity. */
	public MultiBufferSource bufferSource(Entity entity) {
		return type -> {
			draws.add(entity.getName().getString() + ": " + type);
			return VertexConsumer.NONE;
		};
	}
}

package net.talvito.jojowor.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.entity.DIOEntity;
import net.talvito.jojowor.entity.JotaroKujoEntity;
import net.talvito.jojowor.entity.PlayerCloneEntity;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class JojoworModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "jojowor");
	public static final DeferredHolder<EntityType<?>, EntityType<PlayerCloneEntity>> PLAYER_CLONE = register("player_clone",
			EntityType.Builder.<PlayerCloneEntity>of(PlayerCloneEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));

	public static final DeferredHolder<EntityType<?>, EntityType<DIOEntity>> DIO = register("dio",
			EntityType.Builder.<DIOEntity>of(DIOEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<JotaroKujoEntity>> JOTARO_KUJO = register("jotaro_kujo",
			EntityType.Builder.<JotaroKujoEntity>of(JotaroKujoEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).sized(0.6f, 1.8f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(PLAYER_CLONE.get(), PlayerCloneEntity.createAttributes().build());
		event.put(DIO.get(), DIOEntity.createAttributes().build());
		event.put(JOTARO_KUJO.get(), JotaroKujoEntity.createAttributes().build());
	}
}

package net.talvito.jojowor;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.talvito.jojowor.init.JojoworModBlocks;
import net.talvito.jojowor.init.JojoworModEntities;
import net.talvito.jojowor.init.JojoworModItems;
import net.talvito.jojowor.init.JojoworModMenus;
import net.talvito.jojowor.init.JojoworModMobEffects;
import net.talvito.jojowor.init.JojoworModParticleTypes;
import net.talvito.jojowor.init.JojoworModSounds;
import net.talvito.jojowor.init.JojoworModTabs;
import net.talvito.jojowor.network.JojoworModVariables;
import org.junit.jupiter.api.Test;

/** What the mod's start declares resolves once the game has loaded it. */
class RegistrationsTest {
	@Test
	void everyHolderResolvesAndEveryLivingEntityHasAttributes() {
		Main.boot("Registrar");
		for (DeferredRegister<?> register : List.of(JojoworModBlocks.REGISTRY, JojoworModItems.REGISTRY, JojoworModTabs.REGISTRY, JojoworModMenus.REGISTRY, JojoworModSounds.REGISTRY, JojoworModEntities.REGISTRY,
				JojoworModMobEffects.REGISTRY, JojoworModParticleTypes.REGISTRY, JojoworModVariables.ATTACHMENT_TYPES))
			register.getEntries().forEach(holder -> assertNotNull(holder.get(), holder.toString()));
		Main game = Main.boot("Counter");
		for (var holder : JojoworModEntities.REGISTRY.getEntries())
			if (holder.get().create(game.player().level()) instanceof LivingEntity)
				assertTrue(DefaultAttributes.hasSupplier(holder.get()), holder.toString());
	}

	@Test
	void everyMenuOpensItsScreen() {
		Main.boot("MenuOpener");
		for (var holder : JojoworModMenus.REGISTRY.getEntries()) {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
			buf.writeBlockPos(BlockPos.ZERO);
			Minecraft.getInstance().openMenuFromServer(holder.get(), 1, Component.literal(holder.getId().getPath()), buf.toByteArray());
			assertNotNull(Minecraft.getInstance().screen, holder.toString());
		}
	}

	@Test
	void everyPayloadTypeIsRegistered() throws Exception {
		Main.boot("Messenger");
		File network = new File(JojoworModVariables.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names = new java.util.ArrayList<>(List.of("net.talvito.jojowor.StandStateSyncMessage", "net.talvito.jojowor.procedures.SetupAnimationsProcedure$JojoworModAnimationMessage"));
		for (File f : new File(network, "net/talvito/jojowor/network").listFiles())
			names.add("net.talvito.jojowor.network." + f.getName().replace(".class", ""));
		for (String name : names) {
			Class<?> c = Class.forName(name);
			if (CustomPacketPayload.class.isAssignableFrom(c))
				assertTrue(PayloadRegistrar.REGISTERED.containsKey(c.getField("TYPE").get(null)), name);
		}
	}
}

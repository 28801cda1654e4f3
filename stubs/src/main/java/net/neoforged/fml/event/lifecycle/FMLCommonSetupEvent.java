// FMLCommonSetupEvent: plain stand-in of NeoForge FML for the jojowor mod build; not the real code.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable work) {
		work.run();
		return java.util.concurrent.CompletableFuture.completedFuture(null);
	}
}

// IModBusEvent: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.fml.event;

public interface IModBusEvent {
}

// Dist: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER;
}

// Message: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier;

public interface Message {
	String getString();
}

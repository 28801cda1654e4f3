// LiteralMessage: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier;

public record LiteralMessage(String text) implements Message {
	@Override
	public String getString() {
		return text;
	}
}

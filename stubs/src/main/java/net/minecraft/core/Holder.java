// Holder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
	T value();

	default boolean is(ResourceLocation id) {
		return false;
	}

	default boolean is(ResourceKey<T> key) {
		return is(key.location());
	}

	default boolean is(Holder<T> other) {
		return other != null && other.value() == value();
	}

	static <T> Holder<T> direct(T value) {
		return new Direct<>(value);
	}

	record Direct<T>(T value) implements Holder<T> {
	}

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public T value() {
			return value;
		}

		public ResourceKey<T> key() {
			return key;
		}

		@Override
		public boolean is(ResourceLocation id) {
			return key.location().equals(id);
		}

		/**
		 * Equal to any holder, Direct included, with the very same value; the game's Reference
		 * uses plain object identity.
		 */
		@Override
		public boolean equals(Object o) {
			return o instanceof Holder<?> h && h.value() == value;
		}

		@Override
		public int hashCode() {
			return System.identityHashCode(value);
		}
	}
}

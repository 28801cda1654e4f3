// AttachmentType: plain stand-in of NeoForge for the jojowor mod build; not the real code.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;

/** A kind of data attached to entities; the default supplier makes each holder's first copy. */
public class AttachmentType<T> {
	private final Supplier<T> defaultValue;
	private final boolean serializable;

	private AttachmentType(Supplier<T> defaultValue, boolean serializable) {
		this.defaultValue = defaultValue;
		this.serializable = serializable;
	}

	public T createDefault() {
		return defaultValue.get();
	}

	public static <S extends INBTSerializable<CompoundTag>> Builder<S> serializable(Supplier<S> defaultValue) {
		return new Builder<>(defaultValue, true);
	}

	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		return new Builder<>(defaultValue, false);
	}

	public static class Builder<T> {
		private final Supplier<T> defaultValue;
		private final boolean serializable;

		private Builder(Supplier<T> defaultValue, boolean serializable) {
			this.defaultValue = defaultValue;
			this.serializable = serializable;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, serializable);
		}
	}
}

// InteractionResultHolder: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final InteractionResult result;
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object) {
		this.result = result;
		this.object = object;
	}

	public static <T> InteractionResultHolder<T> success(T o) {
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, o);
	}

	public static <T> InteractionResultHolder<T> consume(T o) {
		return new InteractionResultHolder<>(InteractionResult.CONSUME, o);
	}

	public static <T> InteractionResultHolder<T> pass(T o) {
		return new InteractionResultHolder<>(InteractionResult.PASS, o);
	}

	/**
	 * The client flag is ignored; Minecraft returns SUCCESS on the client and CONSUME on the
	 * server.
	 */
	public static <T> InteractionResultHolder<T> sidedSuccess(T o, boolean client) {
		return success(o);
	}

	public T getObject() {
		return object;
	}
}

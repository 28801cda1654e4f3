// GLFW: plain stand-in of LWJGL (the key codes) for the jojowor mod build; not the real code.
package org.lwjgl.glfw;

/** The key codes that the mod's key mappings name as their defaults. */
public final class GLFW {
	public static final int GLFW_KEY_B = 66;
	public static final int GLFW_KEY_C = 67;
	public static final int GLFW_KEY_G = 71;
	public static final int GLFW_KEY_H = 72;
	public static final int GLFW_KEY_J = 74;
	public static final int GLFW_KEY_K = 75;
	public static final int GLFW_KEY_M = 77;
	public static final int GLFW_KEY_N = 78;
	public static final int GLFW_KEY_R = 82;
	public static final int GLFW_KEY_V = 86;
	public static final int GLFW_KEY_X = 88;
	public static final int GLFW_KEY_Y = 89;
	public static final int GLFW_KEY_Z = 90;

	private GLFW() {
	}
}

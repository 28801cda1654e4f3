// Options: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client;

/** The client's settings; hideGui is the F1 toggle. */
public class Options {
	public boolean hideGui;
	/** The field-of-view setting, in degrees. */
	public int fov = 70;
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public CameraType getCameraType() {
		return cameraType;
	}
}

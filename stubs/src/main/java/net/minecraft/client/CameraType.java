// CameraType: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client;

/** The point of view: first person, or third person behind or in front. */
public enum CameraType {
	FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

	public boolean isFirstPerson() {
		return this == FIRST_PERSON;
	}
}

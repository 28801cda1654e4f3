// Mth: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.util;

import net.minecraft.util.RandomSource;

public class Mth {
	public static int clamp(int v, int lo, int hi) {
		return v < lo ? lo : Math.min(v, hi);
	}

	public static int nextInt(RandomSource random, int lo, int hi) {
		return lo >= hi ? lo : random.nextInt(hi - lo + 1) + lo;
	}

	public static double nextDouble(RandomSource random, double lo, double hi) {
		return lo >= hi ? lo : random.nextDouble() * (hi - lo) + lo;
	}

	public static float nextFloat(RandomSource random, float lo, float hi) {
		return lo >= hi ? lo : random.nextFloat() * (hi - lo) + lo;
	}

	public static float sin(float v) {
		return (float) Math.sin(v);
	}

	public static float cos(float v) {
		return (float) Math.cos(v);
	}

	public static float sqrt(float v) {
		return (float) Math.sqrt(v);
	}

	public static int floor(double v) {
		return (int) Math.floor(v);
	}

	public static float abs(float v) {
		return Math.abs(v);
	}
}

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

	public static float cos(float v) {
		return (float) Math.cos(v);
	}
}

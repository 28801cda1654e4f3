// RandomSource: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		// Wraps java.util.Random; Minecraft's interface has many more methods, such as fork and
		// setSeed.
		Random r = new Random();
		return new RandomSource() {
			@Override
			public int nextInt(int bound) {
				return r.nextInt(bound);
			}

			@Override
			public double nextDouble() {
				return r.nextDouble();
			}

			@Override
			public float nextFloat() {
				return r.nextFloat();
			}

			@Override
			public boolean nextBoolean() {
				return r.nextBoolean();
			}

			@Override
			public double nextGaussian() {
				return r.nextGaussian();
			}
		};
	}

	int nextInt(int bound);

	double nextDouble();

	float nextFloat();

	boolean nextBoolean();

	double nextGaussian();
}

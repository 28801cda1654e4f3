// BlockBehaviour: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	protected float destroyTime() {
		return properties.destroyTime;
	}

	public static class Properties {
		float destroyTime, explosionResistance;
		boolean requiresTool;

		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float destroy, float resist) {
			destroyTime = destroy;
			explosionResistance = resist;
			return this;
		}

		public Properties strength(float s) {
			return strength(s, s);
		}

		public Properties lightLevel(ToIntFunction<BlockState> light) {
			// Ignores the light function; Minecraft stores it as the light the block emits.
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			requiresTool = true;
			return this;
		}
	}
}

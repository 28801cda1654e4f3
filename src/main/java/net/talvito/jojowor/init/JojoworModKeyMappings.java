/*
 * Defines the mod's thirteen key mappings, each a KeyMapping subclass whose setDown override
 * compares the new state with its own isDownOld flag. A press sends the key's message with
 * arguments (0, 0); for the five ability keys and BLOCK a release sends 1 and the held time in
 * milliseconds, timed with the static LASTPRESS fields. registerKeyMappings adds all thirteen to
 * the controls on the mod bus, and KeyEventListener on the game bus drains their queued clicks
 * each client tick.
 */
package net.talvito.jojowor.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.talvito.jojowor.network.Ability1Message;
import net.talvito.jojowor.network.Ability2Message;
import net.talvito.jojowor.network.Ability3Message;
import net.talvito.jojowor.network.Ability4Message;
import net.talvito.jojowor.network.Ability5Message;
import net.talvito.jojowor.network.SummonStandMessage;
import net.talvito.jojowor.network.HalfSummonMessage;
import net.talvito.jojowor.network.BlockMessage;
import net.talvito.jojowor.network.ChangeBarMessage;
import net.talvito.jojowor.network.CycleAbilityMessage;
import net.talvito.jojowor.network.MenuMessage;
import net.talvito.jojowor.network.EmoteWheelMessage;
import net.talvito.jojowor.network.AbilityWheelMessage;

/**
 * The mod's keys. A press sends its message to the server and runs the same action on the client
 * at once. Keys whose procedure flips a "held" flag (the ability keys and block) also send on
 * release, so the flag follows the key.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class JojoworModKeyMappings {
	// Default key Z; the key name and the "key.categories.jojowor" category are translation keys,
	// and the player can rebind it.
	public static final KeyMapping ABILITY_1 = new KeyMapping("key.jojowor.ability_1", GLFW.GLFW_KEY_Z, "key.categories.jojowor") {
		// Last state seen by setDown; setDown can be called again with an unchanged state, and
		// only a real change acts.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			// Updating the mapping's own state first means it already reflects the new state when
			// the actions run.
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				// Sent before the local call, and both get the same (0, 0) arguments.
				PacketDistributor.sendToServer(new Ability1Message(0, 0));
				Ability1Message.pressAction(Minecraft.getInstance().player, 0, 0);
				// Stamped after the actions, so the release branch can measure the hold.
				ABILITY_1_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Held time in ms: pressed at 10000 and released at 10750 gives dt 750; the long
				// difference is cast to int, which holds up to about 24 days.
				int dt = (int) (System.currentTimeMillis() - ABILITY_1_LASTPRESS);
				PacketDistributor.sendToServer(new Ability1Message(1, dt));
				Ability1Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			// Stored on every call, including repeats of the same state.
			isDownOld = isDown;
		}
	};
	// Same press and release handling as ABILITY_1, default key X, with its own timestamp.
	public static final KeyMapping ABILITY_2 = new KeyMapping("key.jojowor.ability_2", GLFW.GLFW_KEY_X, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new Ability2Message(0, 0));
				Ability2Message.pressAction(Minecraft.getInstance().player, 0, 0);
				ABILITY_2_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_2_LASTPRESS);
				PacketDistributor.sendToServer(new Ability2Message(1, dt));
				Ability2Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same handling as ABILITY_1, default key C, timed with ABILITY_3_LASTPRESS.
	public static final KeyMapping ABILITY_3 = new KeyMapping("key.jojowor.ability_3", GLFW.GLFW_KEY_C, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new Ability3Message(0, 0));
				Ability3Message.pressAction(Minecraft.getInstance().player, 0, 0);
				ABILITY_3_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_3_LASTPRESS);
				PacketDistributor.sendToServer(new Ability3Message(1, dt));
				Ability3Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same handling as ABILITY_1, default key V, timed with ABILITY_4_LASTPRESS.
	public static final KeyMapping ABILITY_4 = new KeyMapping("key.jojowor.ability_4", GLFW.GLFW_KEY_V, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new Ability4Message(0, 0));
				Ability4Message.pressAction(Minecraft.getInstance().player, 0, 0);
				ABILITY_4_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_4_LASTPRESS);
				PacketDistributor.sendToServer(new Ability4Message(1, dt));
				Ability4Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Same handling as ABILITY_1, default key B, timed with ABILITY_5_LASTPRESS.
	public static final KeyMapping ABILITY_5 = new KeyMapping("key.jojowor.ability_5", GLFW.GLFW_KEY_B, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new Ability5Message(0, 0));
				Ability5Message.pressAction(Minecraft.getInstance().player, 0, 0);
				ABILITY_5_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - ABILITY_5_LASTPRESS);
				PacketDistributor.sendToServer(new Ability5Message(1, dt));
				Ability5Message.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Press-only: a release just updates isDownOld and sends nothing, so no timestamp is kept.
	public static final KeyMapping SUMMON_STAND = new KeyMapping("key.jojowor.summon_stand", GLFW.GLFW_KEY_R, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new SummonStandMessage(0, 0));
				SummonStandMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Press-only like SUMMON_STAND, default key H.
	public static final KeyMapping HALF_SUMMON = new KeyMapping("key.jojowor.half_summon", GLFW.GLFW_KEY_H, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new HalfSummonMessage(0, 0));
				HalfSummonMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Timed like the ability keys, so both sides learn how long the key was held.
	public static final KeyMapping BLOCK = new KeyMapping("key.jojowor.block", GLFW.GLFW_KEY_G, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new BlockMessage(0, 0));
				BlockMessage.pressAction(Minecraft.getInstance().player, 0, 0);
				BLOCK_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				int dt = (int) (System.currentTimeMillis() - BLOCK_LASTPRESS);
				PacketDistributor.sendToServer(new BlockMessage(1, dt));
				BlockMessage.pressAction(Minecraft.getInstance().player, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	// Press-only, default key Y.
	public static final KeyMapping CHANGE_BAR = new KeyMapping("key.jojowor.change_bar", GLFW.GLFW_KEY_Y, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new ChangeBarMessage(0, 0));
				ChangeBarMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Press-only, default key N.
	public static final KeyMapping CYCLE_ABILITY = new KeyMapping("key.jojowor.cycle_ability", GLFW.GLFW_KEY_N, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new CycleAbilityMessage(0, 0));
				CycleAbilityMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Press-only, default key M.
	public static final KeyMapping MENU = new KeyMapping("key.jojowor.menu", GLFW.GLFW_KEY_M, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new MenuMessage(0, 0));
				MenuMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Press-only, default key J.
	public static final KeyMapping EMOTE_WHEEL = new KeyMapping("key.jojowor.emote_wheel", GLFW.GLFW_KEY_J, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new EmoteWheelMessage(0, 0));
				EmoteWheelMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Press-only, default key K.
	public static final KeyMapping ABILITY_WHEEL = new KeyMapping("key.jojowor.ability_wheel", GLFW.GLFW_KEY_K, "key.categories.jojowor") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new AbilityWheelMessage(0, 0));
				AbilityWheelMessage.pressAction(Minecraft.getInstance().player, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	// Wall-clock time of each timed key's last press; each is written only by its own key's press
	// branch and read by its release branch.
	private static long ABILITY_1_LASTPRESS = 0;
	private static long ABILITY_2_LASTPRESS = 0;
	private static long ABILITY_3_LASTPRESS = 0;
	private static long ABILITY_4_LASTPRESS = 0;
	private static long ABILITY_5_LASTPRESS = 0;
	private static long BLOCK_LASTPRESS = 0;

	// Registering puts the keys in the controls screen and lets the game feed them presses through
	// setDown.
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ABILITY_1);
		event.register(ABILITY_2);
		event.register(ABILITY_3);
		event.register(ABILITY_4);
		event.register(ABILITY_5);
		event.register(SUMMON_STAND);
		event.register(HALF_SUMMON);
		event.register(BLOCK);
		event.register(CHANGE_BAR);
		event.register(CYCLE_ABILITY);
		event.register(MENU);
		event.register(EMOTE_WHEEL);
		event.register(ABILITY_WHEEL);
	}

	// No bus is given, so it listens on the game bus, where ClientTickEvent is posted.
	@EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		/**
		 * The actions run from setDown, so the clicks the keys count are only drained here, and only
		 * while no screen is open.
		 */
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// consumeClick drops one queued click per call, so several presses within one tick are
			// drained over the following ticks; the return values are unused.
			if (Minecraft.getInstance().screen == null) {
				ABILITY_1.consumeClick();
				ABILITY_2.consumeClick();
				ABILITY_3.consumeClick();
				ABILITY_4.consumeClick();
				ABILITY_5.consumeClick();
				SUMMON_STAND.consumeClick();
				HALF_SUMMON.consumeClick();
				BLOCK.consumeClick();
				CHANGE_BAR.consumeClick();
				CYCLE_ABILITY.consumeClick();
				MENU.consumeClick();
				EMOTE_WHEEL.consumeClick();
				ABILITY_WHEEL.consumeClick();
			}
		}
	}
}

// FriendlyByteBuf: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/** A byte buffer that payloads are written to and read back from when they cross sides. */
public class FriendlyByteBuf {
	private final ByteArrayOutputStream bytes;
	private final DataOutputStream out;
	private DataInputStream in;

	public FriendlyByteBuf() {
		bytes = new ByteArrayOutputStream();
		out = new DataOutputStream(bytes);
	}

	public FriendlyByteBuf(byte[] data) {
		this();
		in = new DataInputStream(new ByteArrayInputStream(data));
	}

	public byte[] toByteArray() {
		return bytes.toByteArray();
	}

	private interface Io<T> {
		T run() throws IOException;
	}

	private static <T> T io(Io<T> body) {
		try {
			return body.run();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf writeInt(int v) {
		return io(() -> { out.writeInt(v); return this; });
	}

	public int readInt() {
		return io(() -> in.readInt());
	}

	public double readDouble() {
		return io(() -> in.readDouble());
	}

	public float readFloat() {
		return io(() -> in.readFloat());
	}

	public FriendlyByteBuf writeBoolean(boolean v) {
		return io(() -> { out.writeBoolean(v); return this; });
	}

	public boolean readBoolean() {
		return io(() -> in.readBoolean());
	}

	/**
	 * Uses Java's modified UTF-8 with a two-byte length, capped at 65535 encoded bytes, while the
	 * game writes a VarInt length and plain UTF-8.
	 */
	public FriendlyByteBuf writeUtf(String v) {
		return io(() -> { out.writeUTF(v); return this; });
	}

	public String readUtf() {
		return io(() -> in.readUTF());
	}

	public FriendlyByteBuf writeUUID(UUID v) {
		return io(() -> { out.writeLong(v.getMostSignificantBits()); out.writeLong(v.getLeastSignificantBits()); return this; });
	}

	public UUID readUUID() {
		return io(() -> new UUID(in.readLong(), in.readLong()));
	}

	/**
	 * Writes three ints here, while the game packs a position into one long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeInt(pos.getX());
		writeInt(pos.getY());
		return writeInt(pos.getZ());
	}

	public BlockPos readBlockPos() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		return io(() -> {
			out.writeBoolean(tag != null);
			if (tag != null)
				tag.writeTo(out);
			return this;
		});
	}

	public CompoundTag readNbt() {
		return io(() -> in.readBoolean() ? CompoundTag.readFrom(in) : null);
	}
}

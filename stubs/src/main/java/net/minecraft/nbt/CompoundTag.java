// CompoundTag: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values, as in the game's save format; written and read by writeTo/readFrom. */
public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public void put(String key, Tag tag) {
		tags.put(key, tag);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public void remove(String key) {
		tags.remove(key);
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public void putString(String key, String v) {
		tags.put(key, new StringTag(v));
	}

	public void putDouble(String key, double v) {
		tags.put(key, new NumericTag(v));
	}

	public void putFloat(String key, float v) {
		tags.put(key, new NumericTag(v));
	}

	public void putInt(String key, int v) {
		tags.put(key, new NumericTag(v));
	}

	public void putBoolean(String key, boolean v) {
		tags.put(key, new NumericTag((byte) (v ? 1 : 0)));
	}

	/**
	 * UUIDs are kept as text here, while the game stores them as four ints.
	 */
	public void putUUID(String key, java.util.UUID v) {
		putString(key, v.toString());
	}

	public java.util.UUID getUUID(String key) {
		return java.util.UUID.fromString(getString(key));
	}

	public boolean hasUUID(String key) {
		return contains(key);
	}

	private Number num(String key) {
		return tags.get(key) instanceof NumericTag n ? n.value() : 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.value() : "";
	}

	public double getDouble(String key) {
		return num(key).doubleValue();
	}

	public float getFloat(String key) {
		return num(key).floatValue();
	}

	public int getInt(String key) {
		return num(key).intValue();
	}

	public boolean getBoolean(String key) {
		return num(key).byteValue() != 0;
	}

	@Override
	public CompoundTag copy() {
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.put(k, v.copy()));
		return c;
	}

	@Override
	public String getAsString() {
		return toString();
	}

	@Override
	public String toString() {
		return tags.toString();
	}

	/**
	 * This layout is the stub's own: an entry count, then name, type byte and value for each
	 * entry, with lists untyped; the game's NBT ends each compound with an end tag instead.
	 */
	public void writeTo(DataOutput out) throws IOException {
		out.writeInt(tags.size());
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeUTF(e.getKey());
			writeTag(out, e.getValue());
		}
	}

	private static void writeTag(DataOutput out, Tag t) throws IOException {
		if (t instanceof StringTag s) {
			out.writeByte(TAG_STRING);
			out.writeUTF(s.value());
		} else if (t instanceof NumericTag n) {
			if (n.value() instanceof Byte b) {
				out.writeByte(1);
				out.writeByte(b);
			} else if (n.value() instanceof Integer i) {
				out.writeByte(TAG_INT);
				out.writeInt(i);
			} else {
				// Floats, shorts and longs are written as doubles and read back as doubles, while
				// the game keeps each numeric type.
				out.writeByte(TAG_DOUBLE);
				out.writeDouble(n.value().doubleValue());
			}
		} else if (t instanceof CompoundTag c) {
			out.writeByte(TAG_COMPOUND);
			c.writeTo(out);
		} else if (t instanceof ListTag l) {
			out.writeByte(TAG_LIST);
			out.writeInt(l.size());
			for (Tag e : l)
				writeTag(out, e);
		}
	}

	public static CompoundTag readFrom(DataInput in) throws IOException {
		CompoundTag c = new CompoundTag();
		int n = in.readInt();
		for (int i = 0; i < n; i++) {
			String k = in.readUTF();
			c.put(k, readTag(in));
		}
		return c;
	}

	private static Tag readTag(DataInput in) throws IOException {
		byte type = in.readByte();
		switch (type) {
			case TAG_STRING: return new StringTag(in.readUTF());
			case 1: return new NumericTag(in.readByte());
			case TAG_INT: return new NumericTag(in.readInt());
			case TAG_DOUBLE: return new NumericTag(in.readDouble());
			case TAG_COMPOUND: return readFrom(in);
			default:
				ListTag l = new ListTag();
				int n = in.readInt();
				for (int i = 0; i < n; i++)
					l.add(readTag(in));
				return l;
		}
	}
}

package com.wellebex.sdk.protocol.minute;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One minute of a minute chart: price (times the precision) and the accumulated volume, 4 bytes
 * each, little-endian.
 */
public class TickEntry {
	public static final int SIZE = 8;

	private int price;
	private long volume;

	public TickEntry() {
	}

	public TickEntry(byte[] bytes, int offset) {
		this.price = ByteCodec2.readInt(bytes, offset);
		this.volume = ByteCodec2.readUnsignedInt(bytes, offset + 4);
	}

	public final int getPrice() {
		return price;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final long getVolume() {
		return volume;
	}

	public final void setVolume(long volume) {
		this.volume = volume;
	}
}

/*
 * Decodes six consecutive 4-byte floats from a packet buffer into one fund-flow period, used five
 * times per SeriesEntry; the getters return the read values.
 */
package com.wellebex.market.protocol.fundflow;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One period of a fund-flow series: open, high, low, close, volume and amount, 4-byte floats.
 */
public class SeriesMetrics {
	/**
	 * Six fields of 4 bytes; SeriesEntry.SIZE and its read offsets are built from this value.
	 */
	public static final int SIZE = 24;

	private final float open;
	private final float high;
	private final float low;
	private final float close;
	private final float volume;
	private final float amount;

	/**
	 * Reads bytes offset to offset+23 with no bounds check; the caller must ensure they exist.
	 */
	public SeriesMetrics(byte[] bytes, int offset) {
		this.open = ByteCodec2.readFloat(bytes, offset);
		this.high = ByteCodec2.readFloat(bytes, offset + 4);
		this.low = ByteCodec2.readFloat(bytes, offset + 8);
		this.close = ByteCodec2.readFloat(bytes, offset + 12);
		this.volume = ByteCodec2.readFloat(bytes, offset + 16);
		this.amount = ByteCodec2.readFloat(bytes, offset + 20);
	}

	public final float getOpen() {
		return open;
	}

	public final float getHigh() {
		return high;
	}

	public final float getLow() {
		return low;
	}

	public final float getClose() {
		return close;
	}

	public final float getVolume() {
		return volume;
	}

	public final float getAmount() {
		return amount;
	}
}

/*
 * Decodes one 12-byte intraday chart point at an offset in a byte array; volume and amount are
 * read unsigned into longs, so values above 2147483647 stay positive.
 */
package com.wellebex.sdk.protocol.intraday;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One point of the intraday chart: price, accumulated volume and accumulated amount, 4 bytes each.
 */
public class IntradayPoint {
	public static final int SIZE = 12;

	private int price;
	private long volume;
	private long amount;

	public IntradayPoint(byte[] bytes, int offset) {
		this.price = ByteCodec2.readInt(bytes, offset);
		this.volume = ByteCodec2.readUnsignedInt(bytes, offset + 4);
		this.amount = ByteCodec2.readUnsignedInt(bytes, offset + 8);
	}

	public final int getPrice() {
		return price;
	}

	/**
	 * Price is the only field that can be changed after decoding.
	 */
	public final void setPrice(int price) {
		this.price = price;
	}

	public final long getVolume() {
		return volume;
	}

	public final long getAmount() {
		return amount;
	}
}

/*
 * Holds one 16-byte leading-index minute, either decoded from a byte array at an offset or built
 * empty and filled through the setters; the last two bytes are never read.
 */
package com.wellebex.sdk.protocol.intraday;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * One minute of the leading-index chart: price and volume (4 bytes each), then the amount, count
 * and level shorts and a reserved short; 16 bytes.
 */
public class LeadingIndexItem {
	public static final int SIZE = 16;

	private int price;
	private long volume;
	private short amount;
	private short count;
	private short level;

	public LeadingIndexItem() {
	}

	/**
	 * The constructor does no bounds check of its own; the decoder only creates an item when a
	 * full 16 bytes remain after the offset.
	 */
	public LeadingIndexItem(byte[] bytes, int offset) {
		this.price = ByteCodec2.readInt(bytes, offset);
		// Read as unsigned into a long, so a stored 0xFFFFFFFF becomes 4294967295, not -1.
		this.volume = ByteCodec2.readUnsignedInt(bytes, offset + 4);
		// Amount, count and level are held as shorts, so each stays within -32768 to 32767.
		this.amount = ByteCodec2.readShort(bytes, offset + 8);
		this.count = ByteCodec2.readShort(bytes, offset + 10);
		this.level = ByteCodec2.readShort(bytes, offset + 12);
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

	public final short getAmount() {
		return amount;
	}

	public final void setAmount(short amount) {
		this.amount = amount;
	}

	public final short getCount() {
		return count;
	}

	public final void setCount(short count) {
		this.count = count;
	}

	public final short getLevel() {
		return level;
	}

	public final void setLevel(short level) {
		this.level = level;
	}
}

/*
 * Builds a fixed 24-byte record from market and category codes, a trade date, opening and closing
 * counts and a security key, through setters followed by toBytes. The short fields are split into
 * bytes by hand, low byte first, while the date and the key come from their own encoders.
 */
package com.wellebex.daydata;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

/**
 * This serialises to 24 bytes: market 2, category 2, date 4, open count 2, close count 2, key 8.
 * Bytes 20–23 stay zero.
 */
public final class DayInfoRecord implements Packable {
	private short marketCode;
	private short categoryCode;
	private int tradeDate;
	private SecurityKey key;
	private short openCount;
	private short closeCount;


	public final void setTradeDate(final int value) {
		this.tradeDate = value;
	}

	public final void setKey(final SecurityKey key) {
		this.key = key;
	}

	public final void setOpenCount(final short value) {
		this.openCount = value;
	}

	public final void setCloseCount(final short value) {
		this.closeCount = value;
	}

	@Override
	public final byte[] toBytes() {
		// key has to be set before serialising, because its 8 bytes fill bytes 12–19.
		if (key == null) {
			throw new NullPointerException("CodeInfo not initialized");
		}
		final byte[] buffer = new byte[24];

		// Masking after the shift keeps each value two bytes wide: -1 writes 0xFF, 0xFF, and
		// 0x0102 writes 0x02 then 0x01.
		buffer[0] = (byte) (marketCode & 0xFF);
		buffer[1] = (byte) ((marketCode >> 8) & 0xFF);

		buffer[2] = (byte) (categoryCode & 0xFF);
		buffer[3] = (byte) ((categoryCode >> 8) & 0xFF);

		System.arraycopy(ByteCodec2.intToBytes(tradeDate), 0, buffer, 4, 4);

		buffer[8] = (byte) (openCount & 0xFF);
		buffer[9] = (byte) ((openCount >> 8) & 0xFF);

		buffer[10] = (byte) (closeCount & 0xFF);
		buffer[11] = (byte) ((closeCount >> 8) & 0xFF);

		System.arraycopy(key.toBytes(), 0, buffer, 12, 8);

		return buffer;
	}

	@Override
	public final int getSize() {
		// Matches the buffer length built in toBytes.
		return 24;
	}
}

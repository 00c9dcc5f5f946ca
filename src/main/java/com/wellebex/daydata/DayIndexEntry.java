/*
 * Serialises a security key, a short count and two int positions into an 18-byte entry: key at
 * byte 0, count at 8, start at 10 and end at 14.
 */
package com.wellebex.daydata;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class DayIndexEntry implements Packable {

	private SecurityKey key;
	private short count;
	private int start;
	private int end;

	public final void setKey(final SecurityKey key) {
		this.key = key;
	}

	public final void setCount(final short value) {
		this.count = value;
	}

	@Override
	public final byte[] toBytes() {
		// The key must be set first, since 8 bytes of its encoding are copied.
		final byte[] buffer = new byte[18];

		System.arraycopy(this.key.toBytes(), 0, buffer, 0, 8);

		System.arraycopy(ByteCodec2.shortToBytes(this.count), 0, buffer, 8, 2);

		System.arraycopy(ByteCodec2.intToBytes(this.start), 0, buffer, 10, 4);

		System.arraycopy(ByteCodec2.intToBytes(this.end), 0, buffer, 14, 4);

		return buffer;
	}

	@Override
	public final int getSize() {
		return 18;
	}

}

/*
 * Packs two short values into a 4-byte block, first at byte 0 and second at byte 2, each encoded
 * by ByteCodec2; getSize reports that fixed length.
 */
package com.wellebex.index;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;

public final class PairHeader implements Packable {
	private short first;
	private short second;

	public final void setFirst(short value) {
		this.first = value;
	}

	public final void setSecond(short value) {
		this.second = value;
	}

	@Override
	public final byte[] toBytes() {
		byte[] buffer = new byte[4];
		System.arraycopy(ByteCodec2.shortToBytes(this.first), 0, buffer, 0, 2);
		System.arraycopy(ByteCodec2.shortToBytes(this.second), 0, buffer, 2, 2);
		return buffer;
	}

	@Override
	public final int getSize() {
		return 4;
	}
}

/*
 * Holds the settings of a quote board request and packs them into a fixed 16-byte body through
 * toBytes, with getSize giving the buffer length.
 */
package com.wellebex.sdk.client.core.message.quote.body;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * Body of the quote board request: the 8-byte key of the board, then sort key, sort order,
 * filter and offset as shorts.
 */
public final class QuoteBoardBuilder implements Packable {
	/**
	 * When this is left null, the first 8 bytes of the body stay zero.
	 */
	private SecurityKey security;
	private short sortKey;
	private short sortOrder;
	private short filter;
	private short offset;

	public final void setSecurity(SecurityKey security) {
		this.security = security;
	}

	public final void setSortKey(short sortKey) {
		this.sortKey = sortKey;
	}

	public final void setSortOrder(short sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final void setFilter(short filter) {
		this.filter = filter;
	}

	public final void setOffset(short offset) {
		this.offset = offset;
	}

	@Override
	public final byte[] toBytes() {
		byte[] out = new byte[getSize()];
		if (security != null) {
			// Copies exactly 8 bytes, so the key's own bytes must be at least that long or
			// arraycopy throws.
			System.arraycopy(security.toBytes(), 0, out, 0, 8);
		}
		// Shorts are written low byte first; a sort key of 1 becomes 01 00 at offsets 8 and 9.
		System.arraycopy(ByteCodec2.shortToBytes(sortKey), 0, out, 8, 2);
		System.arraycopy(ByteCodec2.shortToBytes(sortOrder), 0, out, 10, 2);
		System.arraycopy(ByteCodec2.shortToBytes(filter), 0, out, 12, 2);
		System.arraycopy(ByteCodec2.shortToBytes(offset), 0, out, 14, 2);
		return out;
	}

	@Override
	public final int getSize() {
		// Must cover the last field written: offset 14 plus 2 bytes.
		return 16;
	}
}

/*
 * Serializes four shorts, each fixed at -1 since no setter changes them, followed by the owner
 * key, into a 16-byte record.
 */
package com.wellebex.core.protocol.trend;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class ShortKey implements Packable {

	private SecurityKey owner;

	private short primary = -1;
	private short secondary = -1;

	private short tertiary = -1;
	private short quaternary = -1;

	public void setOwner(SecurityKey owner) {
		this.owner = owner;
	}

	@Override
	public byte[] toBytes() {
		byte[] buffer = new byte[getSize()];

		System.arraycopy(ByteCodec2.shortToBytes(primary), 0, buffer, 0, 2);

		System.arraycopy(ByteCodec2.shortToBytes(secondary), 0, buffer, 2, 2);
		System.arraycopy(ByteCodec2.shortToBytes(tertiary), 0, buffer, 4, 2);
		System.arraycopy(ByteCodec2.shortToBytes(quaternary), 0, buffer, 6, 2);

		// Copies exactly 8 key bytes to offsets 8 to 15. The owner must be set and must yield at
		// least 8 bytes, or this line throws.
		System.arraycopy(owner.toBytes(), 0, buffer, 8, 8);

		return buffer;
	}

	@Override
	public int getSize() {
		return 16;
	}

}

/*
 * Packs a security key followed by a 4-byte int value into a fixed 12-byte record. The key must be
 * set before toBytes is called.
 */
package com.wellebex.core.protocol.trend;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

public final class Link implements Packable {
	private SecurityKey owner;
	private int value;

	public void setValue(int value) {
		this.value = value;
	}

	public void setOwner(SecurityKey owner) {
		this.owner = owner;
	}

	@Override
	public byte[] toBytes() {
		byte[] buffer = new byte[12];

		System.arraycopy(owner.toBytes(), 0, buffer, 0, owner.getSize());

		// The value goes right after the key, so an 8-byte key puts it at bytes 8 to 11.
		int offset = 0 + owner.getSize();
		System.arraycopy(ByteCodec2.intToBytes(value), 0, buffer, offset, 4);

		return buffer;
	}

	@Override
	public int getSize() {
		return 12;
	}
}

/*
 * Builds an outgoing message from shorts collected with addValue: toBytes writes a version short
 * of 0, the value count as a short, then each value in insertion order, sizing its buffer from
 * getSize.
 */
package com.wellebex.quote.message.info;

import com.wellebex.protocol.Packable;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

public final class ShortListMessage implements Packable {
	private short version = 0;
	List<Short> values = null;

	public ShortListMessage() {
		values = new ArrayList<Short>();
	}

	public final void addValue(short value) {
		values.add(value);
	}

	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[getSize()];
		byte[] sh;
		// Values start right after the 4-byte version and count header.
		int k = 4;

		sh = ByteCodec2.shortToBytes(this.version);
		System.arraycopy(sh, 0, data, 0, 2);
		sh = ByteCodec2.shortToBytes((short) values.size());
		System.arraycopy(sh, 0, data, 2, 2);

		for (int i = 0; i < values.size(); i++) {
			sh = ByteCodec2.shortToBytes(values.get(i));
			System.arraycopy(sh, 0, data, k, 2);
			k += 2;
		}

		return data;
	}

	@Override
	public final int getSize() {
		// Three values give 2 + 2 + 6 = 10 bytes.
		return 2 + 2 + values.size() * 2;

	}

}

/*
 * Decodes a 12-byte block at the offset: a 4-byte float ratio, then a minimum and a maximum, each
 * read as a 4-byte int.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class Detail {
	private float ratio;

	private long minValue;
	private long maxValue;

	public Detail(byte[] source, int start) {
		ratio = ByteCodec.readFloat(source, start);
		start += 4;

		minValue = ByteCodec.readInt(source, start);
		start += 4;

		maxValue = ByteCodec.readInt(source, start);
		start += 4;
	}
}

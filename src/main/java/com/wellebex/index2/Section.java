/*
 * Reads two 4-byte ints as base offset and length, then a 12-byte Detail right after them: 20
 * bytes in all.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class Section {
	private long baseOffset;
	private long baseLength;
	private Detail detail;

	public Section(byte[] source, int start) {
		baseOffset = ByteCodec.readInt(source, start);
		start += 4;

		baseLength = ByteCodec.readInt(source, start);
		start += 4;

		detail = new Detail(source, start);
	}
}

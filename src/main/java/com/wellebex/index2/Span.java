package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;

public final class Span {
	private long start;
	private long end;

	/**
	 * Reads two consecutive unsigned 32-bit values, 8 bytes in all, as start then end.
	 */
	public Span(byte[] source, int start) {
		this.start = ByteCodec.readUnsignedInt(source, start);
		start += 4;
		this.end = ByteCodec.readUnsignedInt(source, start);
	}
	
	/**
	 * @return the start
	 */
	public long getStart() {
		return start;
	}
	
	/**
	 * @return the end
	 */
	public long getEnd() {
		return end;
	}

	/** the same values under the names the snapshot reads */
	public long getFirst() {
		return start;
	}

	public long getSecond() {
		return end;
	}
}

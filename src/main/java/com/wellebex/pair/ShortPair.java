/*
 * Holds two short values, either given directly or read as two consecutive shorts at offset and
 * offset + 2 of a byte array; no member changes them after construction.
 */
package com.wellebex.pair;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.io.Serializable;

public final class ShortPair implements Serializable {

	private short first;

	private short second;

	public ShortPair(short first, short second) {
		this.first = first;
		this.second = second;
	}

	public ShortPair(byte[] bytes, int offset) {
		this.first = ByteCodec2.readShort(bytes, offset);
		this.second = ByteCodec2.readShort(bytes, offset + 2);
	}

	public final short getFirst() {
		return this.first;
	}

	public final short getSecond() {
		return this.second;
	}

}

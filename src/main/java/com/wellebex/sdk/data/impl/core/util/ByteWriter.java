/*
 * Growable byte buffer whose writes declare no IOException.
 */
package com.wellebex.sdk.data.impl.core.util;

import java.io.ByteArrayOutputStream;

/**
 * 可增长的字节缓冲，写入不抛出异常
 */
public final class ByteWriter extends ByteArrayOutputStream {

	public ByteWriter(int size) {
		super(size);
	}

	@Override
	public final void write(byte[] b) {
		// Overridden so that writing a whole array goes through the non-throwing `write(byte[],
		// int, int)`.
		write(b, 0, b.length);
	}

	public final void write(byte b) {
		// Writes the low 8 bits of the byte.
		write((int) b);
	}
}

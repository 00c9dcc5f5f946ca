/*
 * Static helpers that read and write little-endian integers, floats and zero-terminated GBK
 * strings at given offsets in a byte array; the unsigned readers and readLong build on readInt and
 * readShort.
 */
package com.wellebex.quote.common.utils.io.codec;

import java.io.UnsupportedEncodingException;

/**
 * 行情包的字节读写，小端序（低字节在前，与 Header2.toBytes 一致）
 */
public final class ByteCodec2 {

	private ByteCodec2() {
	}

	/**
	 * Each byte is masked with 0xFF before shifting so its sign is not extended; bytes 01 02 00 00
	 * give 0x0201, which is 513.
	 */
	public static int readInt(byte[] b, int offset) {
		return (b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8 | (b[offset + 2] & 0xFF) << 16
				| (b[offset + 3] & 0xFF) << 24;
	}

	/**
	 * The 0xFFFFFFFF mask widens four 0xFF bytes, which readInt reads as -1, into 4294967295.
	 */
	public static long readUnsignedInt(byte[] b, int offset) {
		return readInt(b, offset) & 0xFFFFFFFFL;
	}

	public static short readShort(byte[] b, int offset) {
		return (short) ((b[offset] & 0xFF) | (b[offset + 1] & 0xFF) << 8);
	}

	public static int readUnsignedShort(byte[] b, int offset) {
		return readShort(b, offset) & 0xFFFF;
	}

	public static int readUShort(byte[] b, int offset) {
		return readUnsignedShort(b, offset);
	}

	/**
	 * The low word is masked so that a negative low half does not fill the high 32 bits with ones.
	 */
	public static long readLong(byte[] b, int offset) {
		return (readInt(b, offset) & 0xFFFFFFFFL) | ((long) readInt(b, offset + 4)) << 32;
	}

	public static float readFloat(byte[] b, int offset) {
		return Float.intBitsToFloat(readInt(b, offset));
	}

	/**
	 * 定长字符串（GBK），遇到 0 字节结束
	 */
	public static String readString(byte[] b, int offset, int length) {
		int end = offset;
		// Stops at the array end as well as the field end, so a field cut short by the buffer
		// yields only the bytes that exist.
		int limit = Math.min(b.length, offset + length);
		while (end < limit && b[end] != 0) {
			end++;
		}
		try {
			return new String(b, offset, end - offset, "GBK");
		} catch (UnsupportedEncodingException e) {
			// Falls back to the platform charset if GBK is unavailable.
			return new String(b, offset, end - offset);
		}
	}

	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
	}

	/**
	 * Takes an int but writes only its low two bytes, low byte first; -1 gives FF FF.
	 */
	public static byte[] shortToBytes(int value) {
		return new byte[] { (byte) value, (byte) (value >> 8) };
	}
}

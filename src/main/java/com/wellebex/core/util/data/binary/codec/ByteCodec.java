/*
 * Static helpers that read numbers from a byte array at a given offset, each delegating to
 * ByteCodec2; the private constructor keeps the class from being instantiated.
 */
package com.wellebex.core.util.data.binary.codec;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * 行情数据的字节读取，小端序，与 {@link ByteCodec2} 相同
 */
public final class ByteCodec {

	private ByteCodec() {
	}

	public static int readInt(byte[] b, int offset) {
		return ByteCodec2.readInt(b, offset);
	}

	public static long readUnsignedInt(byte[] b, int offset) {
		return ByteCodec2.readUnsignedInt(b, offset);
	}

	public static long readUInt(byte[] b, int offset) {
		return ByteCodec2.readUnsignedInt(b, offset);
	}

	/**
	 * Widens the signed int, so a stored -1 comes back as -1L.
	 */
	public static long readIntAsLong(byte[] b, int offset) {
		return ByteCodec2.readInt(b, offset);
	}

	public static short readShort(byte[] b, int offset) {
		return ByteCodec2.readShort(b, offset);
	}

	public static char readChar(byte[] b, int offset) {
		return (char) ByteCodec2.readUnsignedShort(b, offset);
	}

	public static long readLong(byte[] b, int offset) {
		return ByteCodec2.readLong(b, offset);
	}

	public static float readFloat(byte[] b, int offset) {
		return ByteCodec2.readFloat(b, offset);
	}

	/**
	 * Reads eight bytes as a long and reinterprets those bits as an IEEE 754 double, with no
	 * numeric conversion.
	 */
	public static double readDouble(byte[] b, int offset) {
		return Double.longBitsToDouble(ByteCodec2.readLong(b, offset));
	}
}

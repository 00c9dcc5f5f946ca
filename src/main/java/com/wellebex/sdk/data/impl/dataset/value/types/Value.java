/*
 * One immutable cell: a value held as an Object plus its column type. It converts on demand to a
 * string, a number or bytes. Blank or null inputs give the caller's default, and text that cannot
 * be parsed throws DatasetException "70".
 */
package com.wellebex.sdk.data.impl.dataset.value.types;

import com.wellebex.sdk.data.api.dataset.error.DatasetException;

import java.io.UnsupportedEncodingException;

/**
 * 数据集中的一个单元格值；读成某种类型失败时抛出 {@link DatasetException}
 */
public final class Value {
	private final Object value;
	private final char type;

	/**
	 * Package-private, so cells are only created inside this package.
	 */
	Value(Object value, char type) {
		this.value = value;
		this.type = type;
	}

	public final char getType() {
		return type;
	}

	public final Object getObject() {
		return value;
	}

	public final String getString() {
		if (value == null) {
			return null;
		}
		// Byte values are decoded as UTF-8. Only if UTF-8 is unsupported does it fall back to the
		// platform charset.
		if (value instanceof byte[]) {
			try {
				return new String((byte[]) value, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return new String((byte[]) value);
			}
		}
		return value.toString();
	}

	public final String asString(String defaultValue) {
		String s = getString();
		return s == null ? defaultValue : s;
	}

	/**
	 * Parses through `asLong` and narrows the result to int.
	 */
	public final int asInt(int defaultValue) {
		return (int) asLong(defaultValue);
	}

	/**
	 * Numbers convert directly, and fractions are dropped. Text is trimmed and parsed as long
	 * first, then as double and truncated. For example, "12.7" fails the long parse, reads as 12.7
	 * and returns 12. Blank text returns the default, and "abc" throws DatasetException "70".
	 */
	public final long asLong(long defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		String s = getString();
		if (s == null || s.trim().length() == 0) {
			return defaultValue;
		}
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			try {
				return (long) Double.parseDouble(s.trim());
			} catch (NumberFormatException e2) {
				throw new DatasetException("70", s);
			}
		}
	}

	/**
	 * Same rules as `asLong`, but the fraction is kept.
	 */
	public final double asDouble(double defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		String s = getString();
		if (s == null || s.trim().length() == 0) {
			return defaultValue;
		}
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			throw new DatasetException("70", s);
		}
	}

	public final byte[] asBytes(byte[] defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		// The held array itself is returned, not a copy.
		if (value instanceof byte[]) {
			return (byte[]) value;
		}
		try {
			return value.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value.toString().getBytes();
		}
	}

	/**
	 * Returns null for a null value, unlike `asString`.
	 */
	@Override
	public final String toString() {
		return getString();
	}
}

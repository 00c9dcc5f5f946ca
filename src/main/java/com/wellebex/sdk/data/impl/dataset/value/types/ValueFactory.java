/*
 * Builds column definitions and typed cell values, tagging each value with a one-character type
 * code ('I', 'L', 'D', 'R' or 'S') picked from the argument's Java type; an instance also carries
 * the default-value provider it was created with.
 */
package com.wellebex.sdk.data.impl.dataset.value.types;

import com.wellebex.sdk.data.api.dataset.model.DefaultValueProvider;

/**
 * 创建列定义与单元格值
 */
public final class ValueFactory {
	private final DefaultValueProvider defaults;

	private ValueFactory(DefaultValueProvider defaults) {
		this.defaults = defaults;
	}

	public static ValueFactory create(DefaultValueProvider defaults) {
		return new ValueFactory(defaults);
	}

	public static ColumnDef createColumnDef(String name, int columnType) {
		// The int is cast to char, keeping only its low 16 bits, so callers pass a type code such
		// as 'S' as an int.
		return new ColumnDef(name, (char) columnType);
	}

	public final DefaultValueProvider getDefaults() {
		return defaults;
	}

	/** 某类型的空值，用于补齐新列 */
	public final Value createValue(char type) {
		return new Value(null, type);
	}

	/**
	 * Integer and Long are tested before Number because both are Numbers; any other Number becomes
	 * 'D', byte arrays 'R', and everything else, null included, 'S'.
	 */
	public final Value createValue(Object value) {
		if (value instanceof Integer) {
			return new Value(value, 'I');
		}
		if (value instanceof Long) {
			return new Value(value, 'L');
		}
		if (value instanceof Number) {
			return new Value(value, 'D');
		}
		if (value instanceof byte[]) {
			return new Value(value, 'R');
		}
		return new Value(value, 'S');
	}

	public final Value createValue(String value) {
		return new Value(value, 'S');
	}

	public final Value createValue(long value) {
		return new Value(Long.valueOf(value), 'L');
	}

	public final Value createValue(byte[] value) {
		return new Value(value, 'R');
	}

	public final Value createIntValue(int value) {
		return new Value(Integer.valueOf(value), 'I');
	}
}

/*
 * Immutable pair of a column name and its type character.
 */
package com.wellebex.sdk.data.impl.dataset.value.types;

/**
 * 列定义：列名与类型字符（'S' 字符串，'I' 整数，'L' 长整数，'D' 浮点，'R' 字节数组）
 */
public final class ColumnDef {
	private final String name;
	private final char type;

	public ColumnDef(String name, char type) {
		this.name = name;
		this.type = type;
	}

	public final String getName() {
		return name;
	}

	public final char getType() {
		return type;
	}
}

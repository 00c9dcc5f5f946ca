/*
 * Serializable map of string column values; getString returns null for a missing column.
 */
package com.jalvirex.adf.database;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 查询结果的一行: 按列名保存的值; 同名的列后加入的值覆盖先加入的.
 */
public class Row implements Serializable {

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public void addParameter(String name, String value) {
		values.put(name, value);
	}

	public String getString(String name) {
		return values.get(name);
	}
}

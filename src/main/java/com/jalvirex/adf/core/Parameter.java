/*
 * Named request parameters stored in a LinkedHashMap.
 */
package com.jalvirex.adf.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数: 按名称保存的参数值, 保持加入的顺序.
 */
public class Parameter {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void addParameter(String name, Object value) {
		// Adding an existing name replaces its value but keeps its original position.
		values.put(name, value);
	}

	public Object getObject(String name) {
		return values.get(name);
	}

	/**
	 * 参数的字符串值, 不存在时为null.
	 */
	public String getString(String name) {
		Object value = values.get(name);
		// A stored null and a missing name both give null.
		return value == null ? null : value.toString();
	}

	public Iterator<String> keys() {
		return values.keySet().iterator();
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}

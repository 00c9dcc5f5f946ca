/*
 * Interface for a result set: an error code and message, typed lookups by field name, row access
 * by index as a map, and next/reset iteration.
 */
package com.jalvirex.adf.core;

import java.util.Iterator;
import java.util.Map;

/**
 * 查询结果集: 错误代码, 错误信息和按记录读取的结果.
 */
public interface Results {

	int errorCode();

	String errorMessage();

	boolean getBoolean(String name);

	Double getDouble(String name);

	Integer getInteger(String name);

	Object getObject(String name);

	Map<String, Object> getResult(int index);

	String getString(String name);

	boolean next();

	void reset();

	int size();

	@Deprecated
	Iterator iterator();
}

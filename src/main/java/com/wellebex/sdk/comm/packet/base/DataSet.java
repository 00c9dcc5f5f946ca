/*
 * Adds to Dataset accessors that take a column name and return string, double and long values,
 * plus a record count and a position setter.
 */
package com.wellebex.sdk.comm.packet.base;

import com.wellebex.sdk.data.api.dataset.model.Dataset;

/**
 * 业务包的结果数据集，按字段名读取当前行
 */
public interface DataSet extends Dataset {

	String getField(String columnName);

	double getDouble(String columnName);

	double getDoubleOrDefault(String columnName, double defaultValue);

	long getLong(String columnName);

	int getRecordCount();

	void setPosition(int position);
}

/*
 * Read-only view of a dataset's column names and types.
 */
package com.wellebex.sdk.data.api.dataset.model;

/**
 * 数据集的列定义，列下标从1开始
 */
public interface ColumnSet {

	String getColumnName(int columnIndex);

	char getColumnType(int columnIndex);

	int getColumnCount();
}

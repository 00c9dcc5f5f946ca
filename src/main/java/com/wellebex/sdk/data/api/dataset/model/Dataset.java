/*
 * Named table with 1-based columns and a row cursor. It is filled by adding columns, then rows,
 * then cell values, and read by value or by cursor.
 */
package com.wellebex.sdk.data.api.dataset.model;

/**
 * 数据集：若干列（下标从1开始）与若干行，带一个行游标
 */
public interface Dataset {

	String getName();

	void setName(String datasetName);

	void addColumn(String columnName, int columnType);

	int getColumnCount();

	String getColumnName(int index);

	char getColumnType(int index);

	int getRowCount();

	int getRowIndex();

	boolean hasNext();

	void next();

	/** 游标回到第一行 */
	void rewind();

	void moveTo(int newIndex);

	boolean addRow();

	void clear();

	String getValueAt(int row, int column);

	String getString(int index);

	String getString(String columnName);

	int getInt(String columnName);

	byte[] getBytes(String columnName);

	void setString(int index, String value);

	void setBytes(int index, byte[] value);

	/**
	 * By default, reset only moves the cursor back to the first row.
	 */
	default void reset() {
		rewind();
	}
}

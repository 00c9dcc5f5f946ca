package com.jalvirex.adf.database;

import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * SQL查询结果封装类，该内部相当于存放了一个由Row构成的向量，向量的大小为对应查询SQL的下辖行大小
 */
public class Record implements Serializable {
	ArrayList<Row> list = null;

	/**
	 * An empty Record
	 */
	public Record() {
		super();
		list = new ArrayList<Row>();
	}

	/**
	 * Create a Record from the query result cursor.
	 * 
	 * @param cursor
	 *            Query result
	 */
	public Record(Cursor cursor) {
		super();
		list = new ArrayList<Row>();
		conversion(cursor);
	}

	/**
	 * Create the record by query result cursor.
	 * 
	 * @param cursor
	 *            Query result
	 */
	private void conversion(Cursor cursor) {
		// Starts from the cursor's current position, so rows before it are skipped; the cursor is
		// not closed here.
		int columnNum = cursor.getColumnCount();

		while (cursor.moveToNext()) {
			Row row = new Row();
			for (int j = 0; j < columnNum; j++) {
				// Every column is read as a string through getString; a repeated column name is
				// added twice, and what Row does with the duplicate decides which value remains.
				row.addParameter(cursor.getColumnName(j), cursor.getString(j));
			}
			addRow(row);
		}
	}

	/**
	 * 添加数据,若为null,什么也不做(Add the data,do nothing if row is null)
	 */
	public void addRow(Row row) {
		if (row != null) {
			list.add(row);
		}
	}

	/**
	 * Clean all data(清理数据)
	 */
	public void clear() {
		list.clear();
	}

	/**
	 * 获取指定行数据(Get the indicated row data)
	 * 
	 * @param rowIndex
	 *            行号（row index）
	 * @return If rowIndex inner the data range then return the data else return
	 *         null.
	 */
	public Row getRow(int rowIndex) {
		// Out-of-range indexes, negative ones included, return null instead of throwing.
		if ((rowIndex >= 0) && (rowIndex < list.size())) {
			return list.get(rowIndex);
		} else {
			return null;
		}
	}

	/**
	 * 查询结果总行数
	 * 
	 * @return the record size(实际的总行数)
	 */
	public int getSize() {
		return list.size();
	}

	/**
	 * @return true if record is empty ,else false.
	 */
	public boolean isEmpty() {
		return list.isEmpty();
	}

	/**
	 * 移除指定行数据(Remove the indicated row.)
	 * 
	 * @param rowIndex
	 *            If rowIndex inner the data range then remove the indicated
	 *            data else do nothing.
	 */
	public void remove(int rowIndex) {
		// Out-of-range indexes are ignored silently; later rows shift down by one.
		if ((rowIndex >= 0) && (rowIndex < list.size())) {
			list.remove(rowIndex);
		}
	}
}

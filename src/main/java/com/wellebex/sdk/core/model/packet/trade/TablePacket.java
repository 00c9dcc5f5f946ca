package com.wellebex.sdk.core.model.packet.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Table of a trade query: a request built from system and function numbers, or a reply decoded
 * from a body. Column positions here are 0-based, and a column's title is its field name.
 */
public class TablePacket extends BizPacket {

	public TablePacket(int type, int functionId) {
		super(type, functionId);
	}

	public TablePacket(byte[] body) {
		super(body);
	}

	/** 各列的位置，0 起 */
	public final int[] getFieldIds() {
		if (records == null) {
			return null;
		}
		int[] ids = new int[records.getColumnCount()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
		}
		return ids;
	}

	public final String getFieldName(int column) {
		return (records == null) ? null : records.getColumnName(column + 1);
	}

	public final String[] getColumns() {
		if (records == null || records.getColumnCount() == 0) {
			return null;
		}
		String[] names = new String[records.getColumnCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = records.getColumnName(i + 1);
		}
		return names;
	}

	/** 当前行某列的值，0 起 */
	public final String getColumnValue(int column) {
		return (records == null) ? "" : records.getString(column + 1);
	}

	/** 只保留前 count 行 */
	public final void setRowCount(int count) {
		if (records != null) {
			while (records.getRowCount() > Math.max(count, 0)) {
				records.removeRow(records.getRowCount() - 1);
			}
		}
	}
}

package com.wellebex.sdk.core.model.packet.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Table of a trade query: a request built from system and function numbers, or a reply decoded
 * from a body. A reply's first two records are headers, as TableRow2 reads them: row 1 the column
 * titles (the columns shown are those with a title), row 2 the field names; row index 0 is the
 * third record. Column positions here are 0-based.
 */
public class TablePacket extends BizPacket {

	public TablePacket(int type, int functionId) {
		super(type, functionId);
	}

	public TablePacket(byte[] body) {
		super(body);
	}

	/** 有标题的各列的位置，0 起 */
	public final int[] getFieldIds() {
		if (records == null) {
			return null;
		}
		java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
		for (int i = 0; i < records.getColumnCount(); i++) {
			String title = getFieldName(i);
			if (title != null && title.length() > 0) {
				ids.add(i);
			}
		}
		int[] out = new int[ids.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = ids.get(i);
		}
		return out;
	}

	/** the column's title, from the first header row */
	public final String getFieldName(int column) {
		return (records == null || records.getRowCount() == 0) ? null : records.getValueAt(1, column + 1);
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
			while (records.getRowCount() > Math.max(count, 0) + 2) {
				records.removeRow(records.getRowCount() - 1);
			}
		}
	}

	// the two header records are skipped, as in TableRow2

	@Override
	public void reset() {
		super.reset();
		super.moveNext();
		super.moveNext();
	}

	@Override
	public void setPosition(int index) {
		super.setPosition(index + 2);
	}

	@Override
	public boolean removeRow(int position) {
		return super.removeRow(position + 2);
	}

	@Override
	public int getRecordCount() {
		return super.getRecordCount() - 2;
	}
}

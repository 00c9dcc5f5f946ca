package com.wellebex.protocol.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Business packet of the trade functions (system 103, as BizPacket), built from a function number
 * or decoded from a reply body.
 */
public class TradePacket extends BizPacket {

	public TradePacket(int funcNo) {
		super(funcNo);
	}

	public TradePacket(byte[] body) {
		super(body);
	}

	/** the columns that have a title in the first row */
	public final int[] getFieldIds() {
		if (records == null) {
			return null;
		}
		java.util.List<Integer> ids = new java.util.ArrayList<Integer>();
		for (int n = 1; n <= records.getColumnCount(); ++n) {
			String title = records.getRowCount() > 0 ? records.getValueAt(1, n) : null;
			if (title != null && title.length() > 0) {
				ids.add(n);
			}
		}
		int[] out = new int[ids.size()];
		for (int i = 0; i < out.length; i++) {
			out[i] = ids.get(i);
		}
		return out;
	}

	public final String getFieldTitle(int column) {
		return (records == null || records.getRowCount() == 0) ? null : records.getValueAt(1, column);
	}
}

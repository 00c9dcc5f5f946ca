package com.wellebex.sdk.common.packet.biz.trade;

import com.wellebex.trade.packet.RecordPacket;

/**
 * A trade query: a record packet read and written by field name.
 */
public class TradeQueryPacket extends RecordPacket {

	public TradeQueryPacket(int systemId, int functionId) {
		super(systemId, functionId);
	}

	public TradeQueryPacket(byte[] body) {
		super(body);
	}

	public void setValue(String key, String value) {
		setField(key, value);
	}

	public String getString(String key) {
		return getField(key);
	}

	public int getRowCount() {
		return getRecordCount();
	}

	public void moveToRow(int row) {
		setPosition(row);
	}
}

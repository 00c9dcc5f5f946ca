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
}

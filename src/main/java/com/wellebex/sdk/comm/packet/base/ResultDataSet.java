package com.wellebex.sdk.comm.packet.base;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Records of a reply body, read as they came (the repurchase product lists).
 */
public class ResultDataSet extends RecordPacket {

	public ResultDataSet(byte[] body) {
		super(body);
	}
}

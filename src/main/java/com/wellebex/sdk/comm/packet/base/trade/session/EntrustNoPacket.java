package com.wellebex.sdk.comm.packet.base.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Reply of a quoted repurchase entrust carrying its entrust number, function 7702.
 */
public class EntrustNoPacket extends TradePacket {

	public EntrustNoPacket() {
		super(7702);
	}

	public EntrustNoPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7702);
	}

	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}
}

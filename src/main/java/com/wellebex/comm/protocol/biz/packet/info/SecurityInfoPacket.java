package com.wellebex.comm.protocol.biz.packet.info;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Security information, function 513; unit_value is the trading unit.
 */
public class SecurityInfoPacket extends TradePacket {

	public SecurityInfoPacket() {
		super(513);
	}

	public SecurityInfoPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(513);
	}

	public final double getUnitValue() {
		return null != records ? records.getDouble("unit_value") : 0;
	}

}

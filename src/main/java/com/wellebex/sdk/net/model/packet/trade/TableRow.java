package com.wellebex.sdk.net.model.packet.trade;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;

/**
 * Query of a trade table built from the system and function numbers, with its parameters added
 * one by one.
 */
public class TableRow extends TablePacket {

	public TableRow(int type, int functionId) {
		super(type, functionId);
	}
}

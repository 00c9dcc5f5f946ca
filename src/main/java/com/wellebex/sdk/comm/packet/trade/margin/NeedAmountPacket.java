package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Financing debt still to be repaid (function 705); query_type "0" asks for the total of
 * all contracts.
 */
public final class NeedAmountPacket extends BizPacket {

	public NeedAmountPacket() {
		super(112, 705);
	}

	public NeedAmountPacket(byte[] data) {
		super(data);
		setFunctionId(705);
	}

	public final void setRequestType(String value) {
		setField("query_type", value);
	}

	public final String getNeedAmount() {
		return records != null ? records.getValue("real_compact_balance") : "";
	}
}

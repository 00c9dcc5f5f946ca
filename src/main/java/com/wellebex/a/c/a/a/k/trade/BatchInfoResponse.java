package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 262. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class BatchInfoResponse extends BizPacket {

	public BatchInfoResponse() {
		super(262);
	}

	public BatchInfoResponse(byte[] data) {
		super(data);
		setFunctionId(262);
	}

	public final void setAccountInfo(String value) {
		setField("account_info", value);
	}

	public final void setBatchInfo(String value) {
		setField("batch_info", value);
	}
}

package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 13004. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class DeprecatedFundRequest extends BizPacket {

	public DeprecatedFundRequest() {
		super(13004);
	}

	public DeprecatedFundRequest(byte[] data) {
		super(data);
		setFunctionId(13004);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final String getResultFlag() {
		return getField("result_flag");
	}
}

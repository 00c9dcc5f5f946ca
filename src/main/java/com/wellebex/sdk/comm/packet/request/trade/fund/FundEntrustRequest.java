package com.wellebex.sdk.comm.packet.request.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund order (function 7404): fund company, fund code and amount for a fund account; the
 * allotment form adds its number and date; the caller may switch the function to 7607.
 */
public final class FundEntrustRequest extends BizPacket {

	public FundEntrustRequest() {
		super(7404);
	}

	public FundEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(7404);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}

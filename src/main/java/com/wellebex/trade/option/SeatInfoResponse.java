package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts and seats of the option login (function 28511): one row per account,
 * read into the session's account lists.
 */
public final class SeatInfoResponse extends BizPacket {

	public SeatInfoResponse() {
		super(28511);
	}

	public SeatInfoResponse(byte[] data) {
		super(data);
		setFunctionId(28511);
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getStockAccount() {
		return getField("stock_account");
	}

	public final String getSeatNo() {
		return getField("seat_no");
	}

	public final String getMainFlag() {
		return getField("main_flag");
	}

	public final String getHolderStatus() {
		return getField("holder_status");
	}
}
